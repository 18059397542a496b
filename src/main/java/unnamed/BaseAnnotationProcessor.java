/*
 * Abstract base for annotation-processing helpers: the constructor stores the compiler's type
 * utilities, file writer, element utilities and message reporter, and each subclass implements
 * process for a round using them.
 */
package unnamed;

import java.util.Set;

import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

public abstract class BaseAnnotationProcessor {
    /**
     * The fields are public and not final, so subclasses and other code can read or replace them
     * after construction.
     */
    public Types types;
    public Filer filer;
    public Elements elements;
    public Messager messager;

    public BaseAnnotationProcessor(Types types, Filer filer, Elements elements, Messager messager) {
        this.types = types;
        this.filer = filer;
        this.elements = elements;
        this.messager = messager;
    }
    public abstract boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv);

}
