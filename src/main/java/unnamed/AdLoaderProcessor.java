/*
 * Acts as a compile-time annotation processor that declares three launch and ad-loader annotations
 * and, in every round, hands the round's annotation set and environment to three helper processors
 * in a fixed order. The type, element, file-generation and message utilities are captured once in
 * init and passed to each helper, so init must run before process, which the compiler's processor
 * lifecycle ensures.
 */
package unnamed;

import com.obraren.sceneadsdk.processor.annotation.AutoAdLoader;
import com.obraren.sceneadsdk.processor.annotation.AutoComponentAdLoader;
import com.obraren.sceneadsdk.processor.annotation.SceneSdkDoLaunch;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

public class AdLoaderProcessor extends AbstractProcessor {

    /** JavaType工具类 */
    private Types typeUtils;

    private Elements elementUtils;

    /** 文件生成器 */
    private Filer filer;

    private Messager messager;

    /**
     * 返回支持的注解类型集合
     */
    @Override
    public Set<String> getSupportedAnnotationTypes() {
        // A fresh set is built on each call; canonical names are what the compiler matches against
        // annotations found in the sources.
        Set<String> annotation = new HashSet<>();
        annotation.add(SceneSdkDoLaunch.class.getCanonicalName());
        annotation.add(AutoAdLoader.class.getCanonicalName());
        annotation.add(AutoComponentAdLoader.class.getCanonicalName());
        return annotation;
    }

    /**
     * 返回支持的 source 版本
     */
    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    @Override
    public boolean process(Set<? extends TypeElement> set, RoundEnvironment roundEnvironment) {
        // Helpers are rebuilt each round from the utilities stored in init, and each one runs
        // after the one above it within the same round.
        new SceneLaunchProcessor(typeUtils, filer, elementUtils, messager).process(set, roundEnvironment);
        new AutoAdLoaderProcessor(typeUtils, filer, elementUtils, messager).process(set, roundEnvironment);
        new LaunchGenerator(typeUtils, filer, elementUtils, messager).process(set, roundEnvironment);
        // Returning true claims these annotations so other processors are not asked to handle
        // them.
        return true;
    }

    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        super.init(processingEnv);
        this.typeUtils = processingEnv.getTypeUtils();
        this.elementUtils = processingEnv.getElementUtils();
        this.filer = processingEnv.getFiler();
        this.messager = processingEnv.getMessager();
    }
}
