package unnamed

internal abstract class OperationNode {

    // the operation this node is part of, if any
    abstract val next: ConsensusOp<*>?

    //method to perform this operation
    abstract fun perform(affected: Any?): Any?

    // compares by the ids of both nodes' operations
    infix fun isBefore(that: OperationNode): Boolean {
        val thisNext = this.next
        if (thisNext != null) {
            val thatNext = that.next
            if (thatNext != null) return thisNext.id < thatNext.id
        }
        return false
    }

    override fun toString(): String =
        "${classSimpleName()}@${hexAddress()}"

}
