/*
 * Builds JavaPoet specs for a marker annotation whose type is looked up through
 * GeneratedTypeFinder. The spec's value member is the given class's canonical name, and some
 * methods also add a comments member. Each private helper maps over the finder's Optional, so when
 * no marker type is found every public method returns an empty Optional and does not throw. The
 * versioned helpers pass the source version to the lookup. The deprecated overloads use the
 * unversioned lookup.
 */
package unnamed;

import com.squareup.javapoet.AnnotationSpec;
import com.squareup.javapoet.ClassName;

import java.util.Optional;

import javax.lang.model.SourceVersion;
import javax.lang.model.util.Elements;

public final class AnnotationSpecs {
    /**
     * The constructor is private because the class offers only static methods.
     */
    private AnnotationSpecs() {
    }

    @Deprecated
    public static Optional<AnnotationSpec> annotationWithComments(Elements elementUtils, Class<?> clazz, String comments) {
        return builder(elementUtils, clazz)
                .map(builder -> builder.addMember("comments", "$S", comments)
                        .build()
                );
    }

    /**
     * Works like builder() below, except that the marker type lookup depends on sourceVersion.
     */
    private static Optional<AnnotationSpec.Builder> versionedBuilder(Elements elementUtils, SourceVersion sourceVersion, Class<?> clazz) {
        return GeneratedTypeFinder.findByVersion(elementUtils, sourceVersion)
                .map(typeElement -> AnnotationSpec.builder(ClassName.get(typeElement))
                        .addMember("value", "$S", clazz.getCanonicalName())
                );
    }

    @Deprecated
    public static Optional<AnnotationSpec> annotation(Elements elementUtils, Class<?> clazz) {
        return builder(elementUtils, clazz)
                .map(builder -> builder.build());
    }

    private static Optional<AnnotationSpec.Builder> builder(Elements elementUtils, Class<?> clazz) {
        return GeneratedTypeFinder.find(elementUtils)
                .map(typeElement -> AnnotationSpec.builder(ClassName.get(typeElement))
                        .addMember("value", "$S", clazz.getCanonicalName())
                );
    }

    public static Optional<AnnotationSpec> annotationWithComments(Elements elementUtils, SourceVersion sourceVersion, Class<?> clazz, String comments) {
        return versionedBuilder(elementUtils, sourceVersion, clazz)
                .map(builder -> builder.addMember("comments", "$S", comments)
                        .build()
                );
    }

    public static Optional<AnnotationSpec> annotation(Elements elementUtils, SourceVersion sourceVersion, Class<?> clazz) {
        return versionedBuilder(elementUtils, sourceVersion, clazz)
                .map(builder -> builder.build());
    }
}
