/*
 * Wraps a ConstraintLayout so its constraints can be edited in code and optionally animated.
 * endSet captures the layout once, at construction, and serves as the restore point. createBuilder
 * or startTransition copies the layout's current constraints into startSet and returns the shared
 * builder. The builder's chained calls change only startSet, and nothing reaches the screen until
 * apply is called. startTransition, animateToEnd and apply should run in the same frame, so the
 * transition can animate to the constraints applied.
 */
package com.obraren.tools.utils.ktx

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager

class ConstraintUtil(private val layout: ConstraintLayout) {

    /**
     * One builder is created lazily and reused, and every instance works on the outer startSet.
     */
    private val builderLazy = lazy { ConstraintBuilder() }
    private val builder get() = builderLazy.value

    private val startSet = ConstraintSet()
    private val endSet = ConstraintSet()

    init {
        // This snapshot is taken only here, so a later applyEndSet restores the constraints the
        // layout had when this object was built.
        endSet.clone(layout)
    }

    fun applyEndSet() {
        endSet.applyTo(layout)
    }

    fun animateToEnd() {
        TransitionManager.beginDelayedTransition(layout)
        endSet.applyTo(layout)
    }

    /**
     * The return type is nullable, but createBuilder never returns null.
     */
    fun startTransition(): ConstraintBuilder? {
        TransitionManager.beginDelayedTransition(layout)
        return createBuilder()
    }

    fun createBuilder(): ConstraintBuilder {
        // Re-cloning discards any builder edits that were not applied, so each edit chain has to
        // start from a createBuilder or startTransition call.
        startSet.clone(layout)
        return builder
    }

    inner class ConstraintBuilder {

        /**
         * anchor is a ConstraintSet side constant such as ConstraintSet.TOP, and only that one
         * connection is removed.
         */
        fun clearConstraint(@IdRes viewId: Int, anchor: Int): ConstraintBuilder {
            startSet.clear(viewId, anchor)
            return this
        }

        fun clearConstraints(@IdRes vararg viewIds: Int): ConstraintBuilder {
            viewIds.forEach {
                // Removes every constraint of each listed view.
                startSet.clear(it)
            }
            return this
        }

        fun alignLeft(@IdRes viewA: Int, @IdRes viewB: Int): ConstraintBuilder {
            // Each connect call ties the given side of viewA to a side of viewB, with no margin.
            startSet.connect(viewA, ConstraintSet.LEFT, viewB, ConstraintSet.LEFT)
            return this
        }

        fun alignRight(@IdRes viewA: Int, @IdRes viewB: Int): ConstraintBuilder {
            startSet.connect(viewA, ConstraintSet.RIGHT, viewB, ConstraintSet.RIGHT)
            return this
        }

        fun alignTop(@IdRes viewA: Int, @IdRes viewB: Int): ConstraintBuilder {
            startSet.connect(viewA, ConstraintSet.TOP, viewB, ConstraintSet.TOP)
            return this
        }

        fun alignBottom(@IdRes viewA: Int, @IdRes viewB: Int): ConstraintBuilder {
            startSet.connect(viewA, ConstraintSet.BOTTOM, viewB, ConstraintSet.BOTTOM)
            return this
        }

        fun connectLeftToRight(@IdRes viewA: Int, @IdRes viewB: Int): ConstraintBuilder {
            startSet.connect(viewA, ConstraintSet.LEFT, viewB, ConstraintSet.RIGHT)
            return this
        }

        fun connectRightToLeft(@IdRes viewA: Int, @IdRes viewB: Int): ConstraintBuilder {
            startSet.connect(viewA, ConstraintSet.RIGHT, viewB, ConstraintSet.LEFT)
            return this
        }

        fun connectTopToBottom(@IdRes viewA: Int, @IdRes viewB: Int): ConstraintBuilder {
            startSet.connect(viewA, ConstraintSet.TOP, viewB, ConstraintSet.BOTTOM)
            return this
        }

        fun connectBottomToTop(@IdRes viewA: Int, @IdRes viewB: Int): ConstraintBuilder {
            startSet.connect(viewA, ConstraintSet.BOTTOM, viewB, ConstraintSet.TOP)
            return this
        }

        /**
         * Margins are in pixels. For example, setMargins(id, 8, 0, 8, 0) sets the left and right
         * margins to 8 and the top and bottom to 0.
         */
        fun setMargins(
            @IdRes viewId: Int,
            left: Int,
            top: Int,
            endd: Int,
            bottom: Int
        ): ConstraintBuilder {
            setLeftMargin(viewId, left)
            setTopMargin(viewId, top)
            setEndMargin(viewId, endd)
            setBottomMargin(viewId, bottom)
            return this
        }

        fun setLeftMargin(@IdRes viewId: Int, margin: Int): ConstraintBuilder {
            startSet.setMargin(viewId, ConstraintSet.LEFT, margin)
            return this
        }

        fun setTopMargin(@IdRes viewId: Int, margin: Int): ConstraintBuilder {
            startSet.setMargin(viewId, ConstraintSet.TOP, margin)
            return this
        }

        fun setEndMargin(@IdRes viewId: Int, margin: Int): ConstraintBuilder {
            // Despite the name, this uses the RIGHT side, so it pairs with alignRight or
            // connectRightToLeft and not with END constraints.
            startSet.setMargin(viewId, ConstraintSet.RIGHT, margin)
            return this
        }

        fun setBottomMargin(@IdRes viewId: Int, margin: Int): ConstraintBuilder {
            startSet.setMargin(viewId, ConstraintSet.BOTTOM, margin)
            return this
        }

        fun setWidth(@IdRes viewId: Int, width: Int): ConstraintBuilder {
            // width is a pixel size or a ConstraintSet constant such as MATCH_CONSTRAINT or
            // WRAP_CONTENT.
            startSet.constrainWidth(viewId, width)
            return this
        }

        fun setHeight(@IdRes viewId: Int, height: Int): ConstraintBuilder {
            startSet.constrainHeight(viewId, height)
            return this
        }

        fun apply() {
            // After startTransition, this call is the change that gets animated.
            startSet.applyTo(layout)
        }
    }
}
