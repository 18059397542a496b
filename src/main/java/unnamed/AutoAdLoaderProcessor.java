/*
 * Collects every class carrying the AutoAdLoader annotation, groups their simple names by ad
 * source and then by ad type, and writes one generated Java source through the Filer. process
 * first checks each element and fills a nested map plus a set of qualified class names. It then
 * builds the whole generated text in one StringBuilder in a fixed order: fixed header pieces, one
 * piece per collected class, the class declaration, and one block per ad source holding one entry
 * per ad type, followed by closing pieces. Problems are reported through the messager.
 */
package unnamed;

import java.io.Writer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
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
 * 广告加载器注解处理器
 */
public class AutoAdLoaderProcessor extends BaseAnnotationProcessor {


	/**
	 * The filer and messager used by process come from the base class through this constructor.
	 */
	public AutoAdLoaderProcessor(Types typeUtils, Filer filer, Elements elementUtils, Messager messager) {
		super(typeUtils, filer, elementUtils, messager);
	}

	@Override
	public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
		Set<? extends Element> elements = roundEnv.getElementsAnnotatedWith(com.obraren.sceneadsdk.processor.annotation.AutoAdLoader.class);
		// With nothing annotated the method returns early and creates no file, so a later round
		// with no new elements does not ask the Filer for the same source file a second time.
		if (elements.isEmpty()) {
			return false;
		}

		Map<String, Map<Integer, String>> map = new HashMap<>();
		Set<String> classSet = new HashSet<>();
		for (Element element : elements) {
			// A non-class element gets an ERROR diagnostic, which fails the build. The loop still
			// goes on, so every misplaced annotation is reported, and such elements are left out
			// of both collections.
			if (element.getKind() != ElementKind.CLASS) {
				messager.printMessage(Diagnostic.Kind.ERROR, String.format(StringDecoder.decode(""), com.obraren.sceneadsdk.processor.annotation.AutoAdLoader.class.getSimpleName()));
			}
			else {
				TypeElement classElement = (TypeElement) element;
				// The set drops repeated qualified names, and its iteration order, which sets the
				// order in the generated text, is not fixed.
				classSet.add(classElement.getQualifiedName().toString());
				com.obraren.sceneadsdk.processor.annotation.AutoAdLoader loader = element.getAnnotation(com.obraren.sceneadsdk.processor.annotation.AutoAdLoader.class);
				String adSource = loader.adSource();
				int type = loader.adType();
				Map<Integer, String> typeMap = map.get(adSource);
				if (typeMap == null) {
					typeMap = new HashMap<>();
					map.put(adSource, typeMap);
				}
				// Each (adSource, adType) pair may map to one class only. For example, two classes
				// both declaring adSource "A" and adType 1 stop processing with an exception on
				// whichever of them is visited second.
				if (typeMap.containsKey(type)) {
					throw new IllegalArgumentException(String.format(StringDecoder.decode(""), com.obraren.sceneadsdk.processor.annotation.AutoAdLoader.class.getSimpleName(), adSource, type));
				}
				typeMap.put(type, classElement.getSimpleName().toString());
			}
		}

		// This one name is used both in the generated class declaration and in the file name
		// passed to createSourceFile, so the two always match.
		final String generateClassSimpleName = StringDecoder.decode("");
		StringBuilder contentSb = new StringBuilder();
		contentSb.append(StringDecoder.decode(""));
		contentSb.append(StringDecoder.decode(""));
		contentSb.append(StringDecoder.decode(""));
		contentSb.append(StringDecoder.decode(""));
		contentSb.append(StringDecoder.decode(""));
		contentSb.append(StringDecoder.decode(""));
		contentSb.append(StringDecoder.decode(""));
		contentSb.append(StringDecoder.decode(""));

		for (String className : classSet) {
			contentSb.append(String.format(StringDecoder.decode(""), className));
		}

		contentSb.append(String.format(StringDecoder.decode(""), generateClassSimpleName));
		contentSb.append(StringDecoder.decode(""));

		contentSb.append(StringDecoder.decode(""));
		contentSb.append(StringDecoder.decode(""));
		contentSb.append(StringDecoder.decode(""));
		contentSb.append(StringDecoder.decode(""));
		contentSb.append(StringDecoder.decode(""));
		contentSb.append(StringDecoder.decode(""));
		contentSb.append(StringDecoder.decode(""));
		contentSb.append(StringDecoder.decode(""));
		contentSb.append(StringDecoder.decode(""));
		contentSb.append(StringDecoder.decode(""));

		// Each ad source gets its own block of generated text, with one entry per type inside it.
		// HashMap order decides the block order, so it can differ between builds.
		for (Map.Entry<String, Map<Integer, String>> entry : map.entrySet()) {
			String adSource = entry.getKey();
			messager.printMessage(Diagnostic.Kind.NOTE, StringDecoder.decode("") + adSource);
			Map<Integer, String> value = entry.getValue();

			contentSb.append(String.format(StringDecoder.decode(""), adSource));
			contentSb.append(StringDecoder.decode(""));

			Set<Map.Entry<Integer, String>> entrySet = value.entrySet();
			for (Map.Entry<Integer, String> adMap : entrySet) {
				int type = adMap.getKey();
				String className = adMap.getValue();
				contentSb.append(String.format(StringDecoder.decode(""), type));
				contentSb.append(String.format(StringDecoder.decode("") ,className));
				contentSb.append(StringDecoder.decode(""));
				contentSb.append(StringDecoder.decode(""));
			}

			contentSb.append(StringDecoder.decode(""));
			contentSb.append(StringDecoder.decode(""));

			contentSb.append(StringDecoder.decode(""));
		}

		contentSb.append(StringDecoder.decode(""));
		contentSb.append(StringDecoder.decode(""));
		contentSb.append(StringDecoder.decode(""));
		contentSb.append(StringDecoder.decode(""));


		try {
			messager.printMessage(Diagnostic.Kind.NOTE, StringDecoder.decode(""));
			JavaFileObject javaFileObject = filer.createSourceFile(StringDecoder.decode("") + generateClassSimpleName);
			Writer writer = javaFileObject.openWriter();
			writer.write(contentSb.toString());
			writer.flush();
			writer.close();
			messager.printMessage(Diagnostic.Kind.NOTE, StringDecoder.decode(""));
		} catch (Exception e) {
			messager.printMessage(Diagnostic.Kind.ERROR, e.getMessage());
			return false;
		}
		return true;
	}


}
