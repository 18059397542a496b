/*
 * Annotation processor for SceneSdkDoLaunch. Each round it collects the fully qualified names of
 * annotated classes and reports an error for every other annotated element. It then writes one
 * generated source file whose text and name are built from StringDecoder strings. The package and
 * simple name used in that file come from the first annotated class, after walking up its
 * superclass chain. process returns true only after the file is written.
 */
package unnamed;

import com.obraren.sceneadsdk.processor.annotation.SceneSdkDoLaunch;

import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;
import javax.tools.JavaFileObject;

/**
 * 启动类注解解析
 *
 */
public class SceneLaunchProcessor extends BaseAnnotationProcessor {


    public SceneLaunchProcessor(Types types, Filer filer, Elements elements, Messager messager) {
        super(types, filer, elements, messager);
    }

    @Override
    public boolean process(Set<? extends TypeElement> set, RoundEnvironment roundEnvironment) {

        Set<? extends Element> elements = roundEnvironment.getElementsAnnotatedWith(SceneSdkDoLaunch.class);
        // An empty packageName means no class has yet supplied the package and simple name; only
        // the first class handled fills them.
        String packageName = "";

        String className = "";
        String classQualifiedName = "";
        List<String> launchList = new ArrayList<>();
        // When no element carries the annotation, nothing is generated and the method falls
        // through to return false.
        if (elements.size() > 0) {
            for (Element element : elements) {
                if (element.getKind() == ElementKind.CLASS) {
                    TypeElement typeElement = (TypeElement) element;

                    if (packageName == null || packageName.equals("")) {
                        // Walk up the hierarchy and stop at the class directly below the matching superclass
                        TypeElement clsElement = typeElement;
                        // Each pass moves one level up the superclass chain, so clsElement ends as
                        // the class directly below the matching superclass; for A extends B
                        // extends C where C matches, it ends on B.
                        while (clsElement.getSuperclass() != null) {
                            TypeElement superElement = (TypeElement) types.asElement(clsElement.getSuperclass());
                            if (StringDecoder.decode("").equals(superElement.getQualifiedName().toString())) {
                                break;
                            }
                            clsElement = superElement;
                        }


                        // The package and name are taken from the class the walk ended on, which
                        // may be a superclass of the annotated one.
                        packageName = this.elements.getPackageOf(clsElement).toString();
                        className = clsElement.getSimpleName().toString();
                    }
                    // The annotated class's own qualified name is recorded, in the order the round
                    // supplies elements.
                    classQualifiedName = typeElement.getQualifiedName().toString();

                    launchList.add(classQualifiedName);
                } else {
                    // A non-class element is reported as an error but is left out of launchList,
                    // and the loop moves on to the next element.
                    messager.printMessage(Diagnostic.Kind.ERROR,
                            String.format(StringDecoder.decode(""), SceneSdkDoLaunch.class.getSimpleName()));
                }

            }

            // additionalName is used twice: once inside the generated code and once appended to
            // the generated file's name.
            String additionalName = StringDecoder.decode("");
            // init code
            StringBuilder builder = new StringBuilder()
                    .append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""))
                    .append(String.format(StringDecoder.decode(""), packageName, className))
                    .append(String.format(StringDecoder.decode(""), additionalName))
                    .append(String.format(StringDecoder.decode(""), className))
                    .append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""))
                    .append(String.format(StringDecoder.decode(""),
                            launchList.get(0)))
                    .append(String.format(StringDecoder.decode(""), className))
                    .append(String.format(StringDecoder.decode(""), className))
            ;
            // The loop starts at 1 because the first entry was already written into the header
            // part of the builder.
            for (int i = 1; i < launchList.size(); i++) {
                builder.append(
                        String.format(StringDecoder.decode(""), launchList.get(i)));
                builder.append(StringDecoder.decode(""));
                builder.append(StringDecoder.decode(""));
            }
            builder.append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""));

            // The whole generated text is written in one go only after every element has been
            // handled.
            try {
                messager.printMessage(Diagnostic.Kind.NOTE, StringDecoder.decode(""));
                JavaFileObject f = filer.createSourceFile(
                        StringDecoder.decode("") + additionalName);
                Writer w = f.openWriter();
                w.write(builder.toString());
                w.flush();
                w.close();
                messager.printMessage(Diagnostic.Kind.NOTE, StringDecoder.decode(""));
            } catch (Exception e) {
                // Any failure while creating or writing the file is reported as a compiler error,
                // and the method returns false.
                messager.printMessage(Diagnostic.Kind.ERROR, e.getMessage());
                return false;
            }
            return true;
        }

        return false;

    }
}
