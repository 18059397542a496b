/*
 * Runs at compile time on classes marked with SceneSdkDoLaunch2 and writes one generated Java
 * source file from them. init caches the processing environment's helpers, and process uses them.
 * process collects each annotated class's qualified name. It takes the package and simple name of
 * a base class from the first annotated class only. It fills a text template with these values and
 * hands it to the Filer. The first collected name gets its own template line; each later name gets
 * the repeated block in the loop.
 */
package unnamed;

import com.obraren.sceneadsdk.processor.annotation.SceneSdkDoLaunch2;

import java.io.Writer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;
import javax.tools.JavaFileObject;

public class AnnotationLaunchProcessor extends AbstractProcessor {

    /**
     * Set in init; process depends on these, and the annotation processing framework calls init
     * before any round.
     */
    private Filer filer;
    private Types types;
    private Messager messager;
    private Elements elements;

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        // Claims just the one annotation, identified by its canonical name.
        Set<String> types = new HashSet<>();
        types.add(SceneSdkDoLaunch2.class.getCanonicalName());
        return types;
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        Set<? extends Element> methodElements = roundEnv.getElementsAnnotatedWith(SceneSdkDoLaunch2.class);
        // A round with no annotated elements returns early and creates nothing, because the Filer
        // refuses to create the same source file twice in one compilation.
        if (methodElements.size() <= 0) {
            return false;
        }
        List<String> methodNames = new ArrayList<>();
        String fullPkg = "";
        String className = "";
        for (Element element : methodElements) {
            // Non-class elements are reported as compile errors and skipped, so they add no name
            // to methodNames.
            if (element.getKind() != ElementKind.CLASS) {
                messager.printMessage(Diagnostic.Kind.ERROR, String.format(StringDecoder.decode(""), SceneSdkDoLaunch2.class.getSimpleName()));
                continue;
            }
            TypeElement classElement = (TypeElement) element;
            // The base class is resolved once, from the first class element reached; every later
            // class reuses that package and class name.
            if (fullPkg == null || fullPkg.equals("")) {
                // Walk up the hierarchy and stop at the class whose superclass has the expected name
                TypeElement baseElement = classElement;
                // Climbs superclasses until one whose own superclass has the decoded qualified
                // name, so baseElement ends as the class directly below that match.
                while (baseElement.getSuperclass() != null) {
                    TypeElement superElement = (TypeElement) types.asElement(baseElement.getSuperclass());
                    if (StringDecoder.decode("").equals(superElement.getQualifiedName().toString())) {
                        break;
                    }
                    baseElement = superElement;
                }
                fullPkg = elements.getPackageOf(baseElement).toString();
                className = baseElement.getSimpleName().toString();
            }
            // Despite the variable name, this stores the annotated class's fully qualified name.
            String methodName = classElement.getQualifiedName().toString();
            methodNames.add(methodName);
        }
        String generatedClassName = StringDecoder.decode("");
        StringBuilder content = new StringBuilder();
        content.append(StringDecoder.decode(""));
        content.append(StringDecoder.decode(""));
        content.append(String.format(StringDecoder.decode(""), fullPkg, className));
        content.append(String.format(StringDecoder.decode(""), generatedClassName));
        content.append(String.format(StringDecoder.decode(""), className));
        content.append(StringDecoder.decode(""));
        content.append(StringDecoder.decode(""));
        content.append(StringDecoder.decode(""));
        content.append(StringDecoder.decode(""));
        // Index 0 fills this single line; names from index 1 onward each get the block appended
        // inside the loop.
        content.append(String.format(StringDecoder.decode(""), methodNames.get(0)));
        content.append(String.format(StringDecoder.decode(""), className));
        content.append(String.format(StringDecoder.decode(""), className));
        for (int i = 1; i < methodNames.size(); i++) {
            content.append(String.format(StringDecoder.decode(""), methodNames.get(i)));
            content.append(StringDecoder.decode(""));
            content.append(StringDecoder.decode(""));
        }
        content.append(StringDecoder.decode(""));
        content.append(StringDecoder.decode(""));
        try {
            messager.printMessage(Diagnostic.Kind.NOTE, StringDecoder.decode(""));
            // The file name is the decoded prefix joined with generatedClassName. Any exception
            // here, including a duplicate file, becomes a compile error and makes process return
            // false.
            JavaFileObject sourceFile = filer.createSourceFile(StringDecoder.decode("") + generatedClassName);
            Writer writer = sourceFile.openWriter();
            writer.write(content.toString());
            writer.flush();
            writer.close();
            messager.printMessage(Diagnostic.Kind.NOTE, StringDecoder.decode(""));
        } catch (Exception e) {
            messager.printMessage(Diagnostic.Kind.ERROR, e.getMessage());
            return false;
        }

        // Returning true marks the annotation as claimed by this processor for the round.
        return true;
    }

    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        super.init(processingEnv);
        types = processingEnv.getTypeUtils();
        elements = processingEnv.getElementUtils();
        filer = processingEnv.getFiler();
        messager = processingEnv.getMessager();
    }

}
