/*
 * Holds the integer handles the app uses to refer to its Android resources, with one nested class
 * per kind: styleable indices, styles, strings, layouts, integers, view IDs, drawables,
 * dimensions, colors, booleans, theme attributes, one array and animations. Nothing here has
 * behaviour, because every member is a public static final int that callers pass to Android
 * lookups such as Resources, LayoutInflater, findViewById or TypedArray. The androidx annotation
 * on each field tells lint which kind of resource the number is, so a string handle passed where a
 * layout is expected is flagged at build time. Outside Styleables the values are resource IDs that
 * must agree with the compiled resource table packaged with the app. Styleables instead holds
 * small positions inside attribute arrays.
 */
package unnamed;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * AppResources and its nested classes declare only constants and no methods, so callers reach each
 * value as, for example, AppResources.Strings.STRING_1 without creating any object. An ID that is
 * absent from the packaged resource table makes a Resources lookup throw
 * Resources.NotFoundException, so these numbers and the compiled resources must be kept in step.
 * Every field is a compile-time constant, so javac copies the value into each class that uses it;
 * after a value changes, every user must be recompiled or it keeps the old number.
 */
public final class AppResources {


	// Attribute indices within styleable arrays.
	public static final class Styleables {
		/**
		 * Unlike the other groups, these values are positions, not resource IDs. A caller first
		 * gets a TypedArray from obtainStyledAttributes(set, attrsArray, defStyleAttr,
		 * defStyleRes), then passes one of these to a getter to pick the slot for one attribute of
		 * that array. STYLEABLE_1 reads slot 5, so the array it is used with must hold at least
		 * six attributes.
		 */
		@StyleableRes
		public static final int STYLEABLE_1 = 5;
		/**
		 * STYLEABLE_2 reads slot 0, and STYLEABLE_12 and STYLEABLE_15 have the same value. An
		 * index only has meaning together with its own attribute array, so equal indices can name
		 * different attributes. Pairing an index with the wrong array quietly reads whatever
		 * attribute sits at that position.
		 */
		@StyleableRes
		public static final int STYLEABLE_2 = 0;
		@StyleableRes
		public static final int STYLEABLE_3 = 7;
		/**
		 * Slot 91 means the array used with STYLEABLE_4 must have at least 92 entries. A
		 * TypedArray built from a shorter array fails with an index exception when this slot is
		 * read, rather than returning the default argument.
		 */
		@StyleableRes
		public static final int STYLEABLE_4 = 91;
		@StyleableRes
		public static final int STYLEABLE_5 = 62;
		@StyleableRes
		public static final int STYLEABLE_6 = 45;
		/**
		 * Worked example: a.getInt(AppResources.Styleables.STYLEABLE_7, -1) returns -1 when the
		 * attribute at slot 12 is set nowhere, that is, not on the XML tag, not in its style and
		 * not in the theme. Otherwise it returns the resolved value.
		 */
		@StyleableRes
		public static final int STYLEABLE_7 = 12;
		@StyleableRes
		public static final int STYLEABLE_8 = 1;
		@StyleableRes
		public static final int STYLEABLE_9 = 78;
		@StyleableRes
		public static final int STYLEABLE_10 = 75;
		@StyleableRes
		public static final int STYLEABLE_11 = 36;
		@StyleableRes
		public static final int STYLEABLE_12 = 0;
		@StyleableRes
		public static final int STYLEABLE_13 = 4;
		@StyleableRes
		public static final int STYLEABLE_14 = 73;
		@StyleableRes
		public static final int STYLEABLE_15 = 0;
		/**
		 * STYLEABLE_16 equals STYLEABLE_1 (both 5). Because values repeat in this group, these
		 * constants cannot all serve as case labels in one switch: javac rejects the second case
		 * 5.
		 */
		@StyleableRes
		public static final int STYLEABLE_16 = 5;
		@StyleableRes
		public static final int STYLEABLE_17 = 14;
		@StyleableRes
		public static final int STYLEABLE_18 = 1;
		@StyleableRes
		public static final int STYLEABLE_19 = 30;
		@StyleableRes
		public static final int STYLEABLE_20 = 1;
		@StyleableRes
		public static final int STYLEABLE_21 = 1;
		@StyleableRes
		public static final int STYLEABLE_22 = 20;
		@StyleableRes
		public static final int STYLEABLE_23 = 67;
		@StyleableRes
		public static final int STYLEABLE_24 = 30;
		/**
		 * A getter returns the same number for an unset attribute and for one set to that number.
		 * For example, getDimension(STYLEABLE_25, 0f) gives 0f both when the attribute is missing
		 * and when it is 0dp; hasValue(STYLEABLE_25) tells the two apart.
		 */
		@StyleableRes
		public static final int STYLEABLE_25 = 4;
		@StyleableRes
		public static final int STYLEABLE_26 = 21;
		@StyleableRes
		public static final int STYLEABLE_27 = 15;
		@StyleableRes
		public static final int STYLEABLE_28 = 21;
		@StyleableRes
		public static final int STYLEABLE_29 = 6;
		@StyleableRes
		public static final int STYLEABLE_30 = 38;
		@StyleableRes
		public static final int STYLEABLE_31 = 3;
		@StyleableRes
		public static final int STYLEABLE_32 = 27;
		@StyleableRes
		public static final int STYLEABLE_33 = 18;
		@StyleableRes
		public static final int STYLEABLE_34 = 1;
		@StyleableRes
		public static final int STYLEABLE_35 = 62;
		@StyleableRes
		public static final int STYLEABLE_36 = 6;
		@StyleableRes
		public static final int STYLEABLE_37 = 23;
		@StyleableRes
		public static final int STYLEABLE_38 = 53;
		@StyleableRes
		public static final int STYLEABLE_39 = 19;
		/**
		 * getResourceId(STYLEABLE_40, 0) returns the default both when the attribute is unset and
		 * when it holds a literal instead of a reference. Callers use 0 as the "no resource"
		 * marker because no valid resource ID is 0.
		 */
		@StyleableRes
		public static final int STYLEABLE_40 = 58;
		@StyleableRes
		public static final int STYLEABLE_41 = 51;
		@StyleableRes
		public static final int STYLEABLE_42 = 67;
		@StyleableRes
		public static final int STYLEABLE_43 = 34;
		@StyleableRes
		public static final int STYLEABLE_44 = 50;
		@StyleableRes
		public static final int STYLEABLE_45 = 15;
		@StyleableRes
		public static final int STYLEABLE_46 = 52;
		@StyleableRes
		public static final int STYLEABLE_47 = 22;
		@StyleableRes
		public static final int STYLEABLE_48 = 75;
		@StyleableRes
		public static final int STYLEABLE_49 = 3;
		@StyleableRes
		public static final int STYLEABLE_50 = 4;
		@StyleableRes
		public static final int STYLEABLE_51 = 39;
		@StyleableRes
		public static final int STYLEABLE_52 = 7;
		@StyleableRes
		public static final int STYLEABLE_53 = 40;
		@StyleableRes
		public static final int STYLEABLE_54 = 49;
		@StyleableRes
		public static final int STYLEABLE_55 = 2;
		@StyleableRes
		public static final int STYLEABLE_56 = 2;
		@StyleableRes
		public static final int STYLEABLE_57 = 0;
		@StyleableRes
		public static final int STYLEABLE_58 = 15;
		@StyleableRes
		public static final int STYLEABLE_59 = 109;
		@StyleableRes
		public static final int STYLEABLE_60 = 21;
		@StyleableRes
		public static final int STYLEABLE_61 = 107;
		@StyleableRes
		public static final int STYLEABLE_62 = 9;
		@StyleableRes
		public static final int STYLEABLE_63 = 6;
		@StyleableRes
		public static final int STYLEABLE_64 = 7;
		/**
		 * At 124, STYLEABLE_65 is among the largest offsets here, so its array must have at least
		 * 125 entries. This shows how far apart the array sizes behind these indices are, even
		 * though every index is a plain small int.
		 */
		@StyleableRes
		public static final int STYLEABLE_65 = 124;
		@StyleableRes
		public static final int STYLEABLE_66 = 68;
		@StyleableRes
		public static final int STYLEABLE_67 = 54;
		@StyleableRes
		public static final int STYLEABLE_68 = 8;
		@StyleableRes
		public static final int STYLEABLE_69 = 77;
		@StyleableRes
		public static final int STYLEABLE_70 = 118;
		@StyleableRes
		public static final int STYLEABLE_71 = 4;
		@StyleableRes
		public static final int STYLEABLE_72 = 6;
		@StyleableRes
		public static final int STYLEABLE_73 = 73;
		@StyleableRes
		public static final int STYLEABLE_74 = 9;
		@StyleableRes
		public static final int STYLEABLE_75 = 4;
		@StyleableRes
		public static final int STYLEABLE_76 = 4;
		@StyleableRes
		public static final int STYLEABLE_77 = 0;
		@StyleableRes
		public static final int STYLEABLE_78 = 1;
		@StyleableRes
		public static final int STYLEABLE_79 = 49;
		@StyleableRes
		public static final int STYLEABLE_80 = 2;
		@StyleableRes
		public static final int STYLEABLE_81 = 4;
		@StyleableRes
		public static final int STYLEABLE_82 = 41;
		@StyleableRes
		public static final int STYLEABLE_83 = 2;
		@StyleableRes
		public static final int STYLEABLE_84 = 0;
		@StyleableRes
		public static final int STYLEABLE_85 = 44;
		@StyleableRes
		public static final int STYLEABLE_86 = 88;
		@StyleableRes
		public static final int STYLEABLE_87 = 6;
		@StyleableRes
		public static final int STYLEABLE_88 = 95;
		@StyleableRes
		public static final int STYLEABLE_89 = 1;
		/**
		 * If the slot read through STYLEABLE_95 refers to a color state list, getColor returns
		 * only that list's default color. getColorStateList keeps the per-state colors, such as
		 * pressed or disabled.
		 */
		@StyleableRes
		public static final int STYLEABLE_90 = 21;
		@StyleableRes
		public static final int STYLEABLE_91 = 24;
		@StyleableRes
		public static final int STYLEABLE_92 = 8;
		@StyleableRes
		public static final int STYLEABLE_93 = 17;
		@StyleableRes
		public static final int STYLEABLE_94 = 57;
		@StyleableRes
		public static final int STYLEABLE_95 = 20;
		@StyleableRes
		public static final int STYLEABLE_96 = 11;
		@StyleableRes
		public static final int STYLEABLE_97 = 0;
		@StyleableRes
		public static final int STYLEABLE_98 = 79;
		@StyleableRes
		public static final int STYLEABLE_99 = 19;
		@StyleableRes
		public static final int STYLEABLE_100 = 3;
		@StyleableRes
		public static final int STYLEABLE_101 = 2;
		@StyleableRes
		public static final int STYLEABLE_102 = 35;
		@StyleableRes
		public static final int STYLEABLE_103 = 16;
		@StyleableRes
		public static final int STYLEABLE_104 = 13;
		@StyleableRes
		public static final int STYLEABLE_105 = 2;
		@StyleableRes
		public static final int STYLEABLE_106 = 7;
		@StyleableRes
		public static final int STYLEABLE_107 = 0;
		@StyleableRes
		public static final int STYLEABLE_108 = 6;
		@StyleableRes
		public static final int STYLEABLE_109 = 8;
		@StyleableRes
		public static final int STYLEABLE_110 = 11;
		@StyleableRes
		public static final int STYLEABLE_111 = 9;
		@StyleableRes
		public static final int STYLEABLE_112 = 23;
		@StyleableRes
		public static final int STYLEABLE_113 = 3;
		@StyleableRes
		public static final int STYLEABLE_114 = 2;
		/**
		 * TypedArray.getString returns null for an unset attribute, since it has no default
		 * parameter, so code reading text through an index like STYLEABLE_120 has to handle null
		 * itself.
		 */
		@StyleableRes
		public static final int STYLEABLE_115 = 37;
		@StyleableRes
		public static final int STYLEABLE_116 = 0;
		@StyleableRes
		public static final int STYLEABLE_117 = 6;
		@StyleableRes
		public static final int STYLEABLE_118 = 2;
		@StyleableRes
		public static final int STYLEABLE_119 = 11;
		@StyleableRes
		public static final int STYLEABLE_120 = 9;
		@StyleableRes
		public static final int STYLEABLE_121 = 37;
		@StyleableRes
		public static final int STYLEABLE_122 = 81;
		@StyleableRes
		public static final int STYLEABLE_123 = 57;
		@StyleableRes
		public static final int STYLEABLE_124 = 12;
		@StyleableRes
		public static final int STYLEABLE_125 = 70;
		@StyleableRes
		public static final int STYLEABLE_126 = 74;
		@StyleableRes
		public static final int STYLEABLE_127 = 16;
		@StyleableRes
		public static final int STYLEABLE_128 = 3;
		@StyleableRes
		public static final int STYLEABLE_129 = 0;
		@StyleableRes
		public static final int STYLEABLE_130 = 93;
		@StyleableRes
		public static final int STYLEABLE_131 = 15;
		@StyleableRes
		public static final int STYLEABLE_132 = 11;
		@StyleableRes
		public static final int STYLEABLE_133 = 113;
		@StyleableRes
		public static final int STYLEABLE_134 = 98;
		@StyleableRes
		public static final int STYLEABLE_135 = 28;
		@StyleableRes
		public static final int STYLEABLE_136 = 114;
		@StyleableRes
		public static final int STYLEABLE_137 = 5;
		@StyleableRes
		public static final int STYLEABLE_138 = 40;
		@StyleableRes
		public static final int STYLEABLE_139 = 42;
		@StyleableRes
		public static final int STYLEABLE_140 = 100;
		@StyleableRes
		public static final int STYLEABLE_141 = 21;
		@StyleableRes
		public static final int STYLEABLE_142 = 29;
		@StyleableRes
		public static final int STYLEABLE_143 = 19;
		@StyleableRes
		public static final int STYLEABLE_144 = 1;
		@StyleableRes
		public static final int STYLEABLE_145 = 13;
		@StyleableRes
		public static final int STYLEABLE_146 = 1;
		@StyleableRes
		public static final int STYLEABLE_147 = 4;
		@StyleableRes
		public static final int STYLEABLE_148 = 2;
		@StyleableRes
		public static final int STYLEABLE_149 = 69;
		@StyleableRes
		public static final int STYLEABLE_150 = 11;
		@StyleableRes
		public static final int STYLEABLE_151 = 4;
		@StyleableRes
		public static final int STYLEABLE_152 = 7;
		@StyleableRes
		public static final int STYLEABLE_153 = 10;
		@StyleableRes
		public static final int STYLEABLE_154 = 11;
		@StyleableRes
		public static final int STYLEABLE_155 = 2;
		@StyleableRes
		public static final int STYLEABLE_156 = 47;
		@StyleableRes
		public static final int STYLEABLE_157 = 16;
		@StyleableRes
		public static final int STYLEABLE_158 = 123;
		@StyleableRes
		public static final int STYLEABLE_159 = 7;
		@StyleableRes
		public static final int STYLEABLE_160 = 8;
		@StyleableRes
		public static final int STYLEABLE_161 = 5;
		@StyleableRes
		public static final int STYLEABLE_162 = 1;
		@StyleableRes
		public static final int STYLEABLE_163 = 28;
		@StyleableRes
		public static final int STYLEABLE_164 = 0;
		/**
		 * After recycle() a TypedArray can no longer be read, and further calls throw. Every index
		 * such as STYLEABLE_175 must therefore be read before recycling, with recycle placed in a
		 * finally block when a read can throw.
		 */
		@StyleableRes
		public static final int STYLEABLE_165 = 9;
		@StyleableRes
		public static final int STYLEABLE_166 = 2;
		@StyleableRes
		public static final int STYLEABLE_167 = 1;
		@StyleableRes
		public static final int STYLEABLE_168 = 41;
		@StyleableRes
		public static final int STYLEABLE_169 = 52;
		@StyleableRes
		public static final int STYLEABLE_170 = 18;
		@StyleableRes
		public static final int STYLEABLE_171 = 8;
		@StyleableRes
		public static final int STYLEABLE_172 = 13;
		@StyleableRes
		public static final int STYLEABLE_173 = 29;
		@StyleableRes
		public static final int STYLEABLE_174 = 30;
		@StyleableRes
		public static final int STYLEABLE_175 = 19;
		@StyleableRes
		public static final int STYLEABLE_176 = 10;
		@StyleableRes
		public static final int STYLEABLE_177 = 10;
		@StyleableRes
		public static final int STYLEABLE_178 = 7;
		@StyleableRes
		public static final int STYLEABLE_179 = 5;
		@StyleableRes
		public static final int STYLEABLE_180 = 2;
		@StyleableRes
		public static final int STYLEABLE_181 = 24;
		@StyleableRes
		public static final int STYLEABLE_182 = 0;
		@StyleableRes
		public static final int STYLEABLE_183 = 66;
		@StyleableRes
		public static final int STYLEABLE_184 = 11;
		@StyleableRes
		public static final int STYLEABLE_185 = 2;
		@StyleableRes
		public static final int STYLEABLE_186 = 0;
		@StyleableRes
		public static final int STYLEABLE_187 = 3;
		@StyleableRes
		public static final int STYLEABLE_188 = 5;
		@StyleableRes
		public static final int STYLEABLE_189 = 18;
		/**
		 * When obtainStyledAttributes fills the slot that an index like STYLEABLE_200 points to,
		 * values on the XML tag win first, then the tag's style attribute, then the style named by
		 * the theme attribute defStyleAttr. Next comes defStyleRes, which is used only when
		 * defStyleAttr is 0 or not set in the theme, and last the theme itself.
		 */
		@StyleableRes
		public static final int STYLEABLE_190 = 16;
		@StyleableRes
		public static final int STYLEABLE_191 = 0;
		@StyleableRes
		public static final int STYLEABLE_192 = 16;
		@StyleableRes
		public static final int STYLEABLE_193 = 20;
		@StyleableRes
		public static final int STYLEABLE_194 = 22;
		@StyleableRes
		public static final int STYLEABLE_195 = 57;
		@StyleableRes
		public static final int STYLEABLE_196 = 33;
		@StyleableRes
		public static final int STYLEABLE_197 = 78;
		@StyleableRes
		public static final int STYLEABLE_198 = 7;
		@StyleableRes
		public static final int STYLEABLE_199 = 2;
		@StyleableRes
		public static final int STYLEABLE_200 = 24;
		@StyleableRes
		public static final int STYLEABLE_201 = 15;
		@StyleableRes
		public static final int STYLEABLE_202 = 77;
		@StyleableRes
		public static final int STYLEABLE_203 = 0;
		@StyleableRes
		public static final int STYLEABLE_204 = 8;
		@StyleableRes
		public static final int STYLEABLE_205 = 13;
		@StyleableRes
		public static final int STYLEABLE_206 = 2;
		@StyleableRes
		public static final int STYLEABLE_207 = 18;
		@StyleableRes
		public static final int STYLEABLE_208 = 0;
		@StyleableRes
		public static final int STYLEABLE_209 = 3;
		@StyleableRes
		public static final int STYLEABLE_210 = 0;
		@StyleableRes
		public static final int STYLEABLE_211 = 54;
		@StyleableRes
		public static final int STYLEABLE_212 = 39;
		@StyleableRes
		public static final int STYLEABLE_213 = 11;
		@StyleableRes
		public static final int STYLEABLE_214 = 1;
		@StyleableRes
		public static final int STYLEABLE_215 = 12;
		@StyleableRes
		public static final int STYLEABLE_216 = 1;
		@StyleableRes
		public static final int STYLEABLE_217 = 14;
		@StyleableRes
		public static final int STYLEABLE_218 = 12;
		@StyleableRes
		public static final int STYLEABLE_219 = 50;
		@StyleableRes
		public static final int STYLEABLE_220 = 7;
		@StyleableRes
		public static final int STYLEABLE_221 = 53;
		@StyleableRes
		public static final int STYLEABLE_222 = 7;
		@StyleableRes
		public static final int STYLEABLE_223 = 1;
		@StyleableRes
		public static final int STYLEABLE_224 = 33;
		@StyleableRes
		public static final int STYLEABLE_225 = 12;
		@StyleableRes
		public static final int STYLEABLE_226 = 9;
		@StyleableRes
		public static final int STYLEABLE_227 = 3;
		@StyleableRes
		public static final int STYLEABLE_228 = 74;
		@StyleableRes
		public static final int STYLEABLE_229 = 2;
		@StyleableRes
		public static final int STYLEABLE_230 = 3;
		@StyleableRes
		public static final int STYLEABLE_231 = 104;
		@StyleableRes
		public static final int STYLEABLE_232 = 5;
		@StyleableRes
		public static final int STYLEABLE_233 = 21;
		@StyleableRes
		public static final int STYLEABLE_234 = 10;
		@StyleableRes
		public static final int STYLEABLE_235 = 14;
		@StyleableRes
		public static final int STYLEABLE_236 = 5;
		@StyleableRes
		public static final int STYLEABLE_237 = 18;
		@StyleableRes
		public static final int STYLEABLE_238 = 1;
		@StyleableRes
		public static final int STYLEABLE_239 = 94;
		/**
		 * Dimension slots read through indices such as STYLEABLE_250 round the same way as the
		 * Dimens resources further down: getDimensionPixelSize rounds and keeps nonzero sizes at
		 * least one pixel, while getDimensionPixelOffset truncates.
		 */
		@StyleableRes
		public static final int STYLEABLE_240 = 1;
		@StyleableRes
		public static final int STYLEABLE_241 = 6;
		@StyleableRes
		public static final int STYLEABLE_242 = 5;
		@StyleableRes
		public static final int STYLEABLE_243 = 7;
		@StyleableRes
		public static final int STYLEABLE_244 = 0;
		@StyleableRes
		public static final int STYLEABLE_245 = 1;
		@StyleableRes
		public static final int STYLEABLE_246 = 48;
		@StyleableRes
		public static final int STYLEABLE_247 = 2;
		@StyleableRes
		public static final int STYLEABLE_248 = 4;
		@StyleableRes
		public static final int STYLEABLE_249 = 13;
		@StyleableRes
		public static final int STYLEABLE_250 = 1;
		@StyleableRes
		public static final int STYLEABLE_251 = 23;
		@StyleableRes
		public static final int STYLEABLE_252 = 16;
		@StyleableRes
		public static final int STYLEABLE_253 = 5;
		@StyleableRes
		public static final int STYLEABLE_254 = 85;
		@StyleableRes
		public static final int STYLEABLE_255 = 7;
		@StyleableRes
		public static final int STYLEABLE_256 = 4;
		@StyleableRes
		public static final int STYLEABLE_257 = 14;
		@StyleableRes
		public static final int STYLEABLE_258 = 0;
		@StyleableRes
		public static final int STYLEABLE_259 = 38;
		@StyleableRes
		public static final int STYLEABLE_260 = 102;
		@StyleableRes
		public static final int STYLEABLE_261 = 22;
		@StyleableRes
		public static final int STYLEABLE_262 = 7;
		@StyleableRes
		public static final int STYLEABLE_263 = 1;
		@StyleableRes
		public static final int STYLEABLE_264 = 2;
		@StyleableRes
		public static final int STYLEABLE_265 = 72;
		@StyleableRes
		public static final int STYLEABLE_266 = 120;
		@StyleableRes
		public static final int STYLEABLE_267 = 2;
		@StyleableRes
		public static final int STYLEABLE_268 = 1;
		@StyleableRes
		public static final int STYLEABLE_269 = 6;
		@StyleableRes
		public static final int STYLEABLE_270 = 8;
		@StyleableRes
		public static final int STYLEABLE_271 = 110;
		@StyleableRes
		public static final int STYLEABLE_272 = 20;
		@StyleableRes
		public static final int STYLEABLE_273 = 4;
		@StyleableRes
		public static final int STYLEABLE_274 = 101;
		@StyleableRes
		public static final int STYLEABLE_275 = 17;
		@StyleableRes
		public static final int STYLEABLE_276 = 31;
		@StyleableRes
		public static final int STYLEABLE_277 = 8;
		@StyleableRes
		public static final int STYLEABLE_278 = 14;
		@StyleableRes
		public static final int STYLEABLE_279 = 4;
		@StyleableRes
		public static final int STYLEABLE_280 = 1;
		@StyleableRes
		public static final int STYLEABLE_281 = 31;
		@StyleableRes
		public static final int STYLEABLE_282 = 0;
		@StyleableRes
		public static final int STYLEABLE_283 = 0;
		@StyleableRes
		public static final int STYLEABLE_284 = 17;
		@StyleableRes
		public static final int STYLEABLE_285 = 1;
		@StyleableRes
		public static final int STYLEABLE_286 = 56;
		@StyleableRes
		public static final int STYLEABLE_287 = 4;
		@StyleableRes
		public static final int STYLEABLE_288 = 43;
		@StyleableRes
		public static final int STYLEABLE_289 = 26;
		@StyleableRes
		public static final int STYLEABLE_290 = 2;
		@StyleableRes
		public static final int STYLEABLE_291 = 122;
		@StyleableRes
		public static final int STYLEABLE_292 = 27;
		@StyleableRes
		public static final int STYLEABLE_293 = 4;
		@StyleableRes
		public static final int STYLEABLE_294 = 27;
		@StyleableRes
		public static final int STYLEABLE_295 = 3;
		@StyleableRes
		public static final int STYLEABLE_296 = 0;
		@StyleableRes
		public static final int STYLEABLE_297 = 66;
		@StyleableRes
		public static final int STYLEABLE_298 = 61;
		@StyleableRes
		public static final int STYLEABLE_299 = 108;
		@StyleableRes
		public static final int STYLEABLE_300 = 5;
		@StyleableRes
		public static final int STYLEABLE_301 = 19;
		@StyleableRes
		public static final int STYLEABLE_302 = 6;
		@StyleableRes
		public static final int STYLEABLE_303 = 51;
		@StyleableRes
		public static final int STYLEABLE_304 = 26;
		@StyleableRes
		public static final int STYLEABLE_305 = 12;
		@StyleableRes
		public static final int STYLEABLE_306 = 71;
		@StyleableRes
		public static final int STYLEABLE_307 = 3;
		@StyleableRes
		public static final int STYLEABLE_308 = 44;
		@StyleableRes
		public static final int STYLEABLE_309 = 5;
		@StyleableRes
		public static final int STYLEABLE_310 = 6;
		@StyleableRes
		public static final int STYLEABLE_311 = 4;
		@StyleableRes
		public static final int STYLEABLE_312 = 2;
		@StyleableRes
		public static final int STYLEABLE_313 = 32;
		@StyleableRes
		public static final int STYLEABLE_314 = 10;
		@StyleableRes
		public static final int STYLEABLE_315 = 1;
		@StyleableRes
		public static final int STYLEABLE_316 = 1;
		@StyleableRes
		public static final int STYLEABLE_317 = 49;
		@StyleableRes
		public static final int STYLEABLE_318 = 1;
		@StyleableRes
		public static final int STYLEABLE_319 = 47;
		@StyleableRes
		public static final int STYLEABLE_320 = 51;
		@StyleableRes
		public static final int STYLEABLE_321 = 0;
		@StyleableRes
		public static final int STYLEABLE_322 = 61;
		@StyleableRes
		public static final int STYLEABLE_323 = 5;
		@StyleableRes
		public static final int STYLEABLE_324 = 18;
		@StyleableRes
		public static final int STYLEABLE_325 = 26;
		@StyleableRes
		public static final int STYLEABLE_326 = 9;
		@StyleableRes
		public static final int STYLEABLE_327 = 28;
		@StyleableRes
		public static final int STYLEABLE_328 = 6;
		@StyleableRes
		public static final int STYLEABLE_329 = 82;
		@StyleableRes
		public static final int STYLEABLE_330 = 0;
		@StyleableRes
		public static final int STYLEABLE_331 = 8;
		@StyleableRes
		public static final int STYLEABLE_332 = 36;
		@StyleableRes
		public static final int STYLEABLE_333 = 12;
		@StyleableRes
		public static final int STYLEABLE_334 = 76;
		@StyleableRes
		public static final int STYLEABLE_335 = 65;
		@StyleableRes
		public static final int STYLEABLE_336 = 1;
		@StyleableRes
		public static final int STYLEABLE_337 = 9;
		@StyleableRes
		public static final int STYLEABLE_338 = 2;
		@StyleableRes
		public static final int STYLEABLE_339 = 0;
		@StyleableRes
		public static final int STYLEABLE_340 = 60;
		@StyleableRes
		public static final int STYLEABLE_341 = 5;
		@StyleableRes
		public static final int STYLEABLE_342 = 34;
		@StyleableRes
		public static final int STYLEABLE_343 = 99;
		@StyleableRes
		public static final int STYLEABLE_344 = 86;
		@StyleableRes
		public static final int STYLEABLE_345 = 2;
		@StyleableRes
		public static final int STYLEABLE_346 = 80;
		@StyleableRes
		public static final int STYLEABLE_347 = 7;
		@StyleableRes
		public static final int STYLEABLE_348 = 6;
		@StyleableRes
		public static final int STYLEABLE_349 = 13;
		@StyleableRes
		public static final int STYLEABLE_350 = 12;
		@StyleableRes
		public static final int STYLEABLE_351 = 106;
		@StyleableRes
		public static final int STYLEABLE_352 = 6;
		@StyleableRes
		public static final int STYLEABLE_353 = 5;
		@StyleableRes
		public static final int STYLEABLE_354 = 20;
		@StyleableRes
		public static final int STYLEABLE_355 = 22;
		@StyleableRes
		public static final int STYLEABLE_356 = 4;
		@StyleableRes
		public static final int STYLEABLE_357 = 1;
		@StyleableRes
		public static final int STYLEABLE_358 = 12;
		@StyleableRes
		public static final int STYLEABLE_359 = 3;
		@StyleableRes
		public static final int STYLEABLE_360 = 8;
		@StyleableRes
		public static final int STYLEABLE_361 = 7;
		@StyleableRes
		public static final int STYLEABLE_362 = 1;
		@StyleableRes
		public static final int STYLEABLE_363 = 83;
		@StyleableRes
		public static final int STYLEABLE_364 = 121;
		@StyleableRes
		public static final int STYLEABLE_365 = 10;
		@StyleableRes
		public static final int STYLEABLE_366 = 22;
		@StyleableRes
		public static final int STYLEABLE_367 = 15;
		@StyleableRes
		public static final int STYLEABLE_368 = 27;
		@StyleableRes
		public static final int STYLEABLE_369 = 28;
		@StyleableRes
		public static final int STYLEABLE_370 = 9;
		@StyleableRes
		public static final int STYLEABLE_371 = 2;
		@StyleableRes
		public static final int STYLEABLE_372 = 35;
		@StyleableRes
		public static final int STYLEABLE_373 = 19;
		@StyleableRes
		public static final int STYLEABLE_374 = 6;
		@StyleableRes
		public static final int STYLEABLE_375 = 5;
		@StyleableRes
		public static final int STYLEABLE_376 = 9;
		@StyleableRes
		public static final int STYLEABLE_377 = 0;
		@StyleableRes
		public static final int STYLEABLE_378 = 2;
		@StyleableRes
		public static final int STYLEABLE_379 = 46;
		@StyleableRes
		public static final int STYLEABLE_380 = 0;
		@StyleableRes
		public static final int STYLEABLE_381 = 15;
		@StyleableRes
		public static final int STYLEABLE_382 = 10;
		@StyleableRes
		public static final int STYLEABLE_383 = 1;
		@StyleableRes
		public static final int STYLEABLE_384 = 56;
		@StyleableRes
		public static final int STYLEABLE_385 = 24;
		@StyleableRes
		public static final int STYLEABLE_386 = 112;
		@StyleableRes
		public static final int STYLEABLE_387 = 4;
		@StyleableRes
		public static final int STYLEABLE_388 = 12;
		@StyleableRes
		public static final int STYLEABLE_389 = 4;
		@StyleableRes
		public static final int STYLEABLE_390 = 2;
		@StyleableRes
		public static final int STYLEABLE_391 = 2;
		@StyleableRes
		public static final int STYLEABLE_392 = 4;
		@StyleableRes
		public static final int STYLEABLE_393 = 43;
		@StyleableRes
		public static final int STYLEABLE_394 = 58;
		@StyleableRes
		public static final int STYLEABLE_395 = 20;
		@StyleableRes
		public static final int STYLEABLE_396 = 43;
		@StyleableRes
		public static final int STYLEABLE_397 = 5;
		@StyleableRes
		public static final int STYLEABLE_398 = 64;
		@StyleableRes
		public static final int STYLEABLE_399 = 44;
		@StyleableRes
		public static final int STYLEABLE_400 = 55;
		@StyleableRes
		public static final int STYLEABLE_401 = 5;
		@StyleableRes
		public static final int STYLEABLE_402 = 22;
		@StyleableRes
		public static final int STYLEABLE_403 = 41;
		@StyleableRes
		public static final int STYLEABLE_404 = 8;
		@StyleableRes
		public static final int STYLEABLE_405 = 17;
		@StyleableRes
		public static final int STYLEABLE_406 = 3;
		@StyleableRes
		public static final int STYLEABLE_407 = 0;
		@StyleableRes
		public static final int STYLEABLE_408 = 14;
		@StyleableRes
		public static final int STYLEABLE_409 = 72;
		@StyleableRes
		public static final int STYLEABLE_410 = 0;
		@StyleableRes
		public static final int STYLEABLE_411 = 28;
		@StyleableRes
		public static final int STYLEABLE_412 = 8;
		@StyleableRes
		public static final int STYLEABLE_413 = 69;
		@StyleableRes
		public static final int STYLEABLE_414 = 97;
		@StyleableRes
		public static final int STYLEABLE_415 = 13;
		@StyleableRes
		public static final int STYLEABLE_416 = 14;
		@StyleableRes
		public static final int STYLEABLE_417 = 76;
		@StyleableRes
		public static final int STYLEABLE_418 = 25;
		@StyleableRes
		public static final int STYLEABLE_419 = 40;
		@StyleableRes
		public static final int STYLEABLE_420 = 59;
		@StyleableRes
		public static final int STYLEABLE_421 = 21;
		@StyleableRes
		public static final int STYLEABLE_422 = 34;
		@StyleableRes
		public static final int STYLEABLE_423 = 1;
		@StyleableRes
		public static final int STYLEABLE_424 = 25;
		@StyleableRes
		public static final int STYLEABLE_425 = 3;
		@StyleableRes
		public static final int STYLEABLE_426 = 2;
		@StyleableRes
		public static final int STYLEABLE_427 = 10;
		@StyleableRes
		public static final int STYLEABLE_428 = 1;
		@StyleableRes
		public static final int STYLEABLE_429 = 6;
		@StyleableRes
		public static final int STYLEABLE_430 = 5;
		@StyleableRes
		public static final int STYLEABLE_431 = 35;
		@StyleableRes
		public static final int STYLEABLE_432 = 45;
		@StyleableRes
		public static final int STYLEABLE_433 = 5;
		@StyleableRes
		public static final int STYLEABLE_434 = 3;
		@StyleableRes
		public static final int STYLEABLE_435 = 9;
		@StyleableRes
		public static final int STYLEABLE_436 = 11;
		@StyleableRes
		public static final int STYLEABLE_437 = 4;
		@StyleableRes
		public static final int STYLEABLE_438 = 15;
		@StyleableRes
		public static final int STYLEABLE_439 = 10;
		@StyleableRes
		public static final int STYLEABLE_440 = 56;
		@StyleableRes
		public static final int STYLEABLE_441 = 11;
		@StyleableRes
		public static final int STYLEABLE_442 = 3;
		@StyleableRes
		public static final int STYLEABLE_443 = 0;
		@StyleableRes
		public static final int STYLEABLE_444 = 5;
		@StyleableRes
		public static final int STYLEABLE_445 = 0;
		@StyleableRes
		public static final int STYLEABLE_446 = 33;
		@StyleableRes
		public static final int STYLEABLE_447 = 5;
		@StyleableRes
		public static final int STYLEABLE_448 = 63;
		@StyleableRes
		public static final int STYLEABLE_449 = 2;
		@StyleableRes
		public static final int STYLEABLE_450 = 4;
		@StyleableRes
		public static final int STYLEABLE_451 = 4;
		@StyleableRes
		public static final int STYLEABLE_452 = 45;
		@StyleableRes
		public static final int STYLEABLE_453 = 26;
		@StyleableRes
		public static final int STYLEABLE_454 = 117;
		@StyleableRes
		public static final int STYLEABLE_455 = 63;
		@StyleableRes
		public static final int STYLEABLE_456 = 6;
		@StyleableRes
		public static final int STYLEABLE_457 = 0;
		@StyleableRes
		public static final int STYLEABLE_458 = 53;
		@StyleableRes
		public static final int STYLEABLE_459 = 3;
		@StyleableRes
		public static final int STYLEABLE_460 = 7;
		@StyleableRes
		public static final int STYLEABLE_461 = 25;
		@StyleableRes
		public static final int STYLEABLE_462 = 13;
		@StyleableRes
		public static final int STYLEABLE_463 = 5;
		@StyleableRes
		public static final int STYLEABLE_464 = 3;
		@StyleableRes
		public static final int STYLEABLE_465 = 0;
		@StyleableRes
		public static final int STYLEABLE_466 = 19;
		@StyleableRes
		public static final int STYLEABLE_467 = 0;
		@StyleableRes
		public static final int STYLEABLE_468 = 25;
		@StyleableRes
		public static final int STYLEABLE_469 = 10;
		@StyleableRes
		public static final int STYLEABLE_470 = 46;
		@StyleableRes
		public static final int STYLEABLE_471 = 39;
		@StyleableRes
		public static final int STYLEABLE_472 = 5;
		@StyleableRes
		public static final int STYLEABLE_473 = 84;
		@StyleableRes
		public static final int STYLEABLE_474 = 4;
		@StyleableRes
		public static final int STYLEABLE_475 = 59;
		@StyleableRes
		public static final int STYLEABLE_476 = 87;
		@StyleableRes
		public static final int STYLEABLE_477 = 1;
		@StyleableRes
		public static final int STYLEABLE_478 = 4;
		@StyleableRes
		public static final int STYLEABLE_479 = 6;
		@StyleableRes
		public static final int STYLEABLE_480 = 47;
		@StyleableRes
		public static final int STYLEABLE_481 = 0;
		@StyleableRes
		public static final int STYLEABLE_482 = 3;
		@StyleableRes
		public static final int STYLEABLE_483 = 1;
		@StyleableRes
		public static final int STYLEABLE_484 = 3;
		@StyleableRes
		public static final int STYLEABLE_485 = 0;
		@StyleableRes
		public static final int STYLEABLE_486 = 3;
		@StyleableRes
		public static final int STYLEABLE_487 = 5;
		@StyleableRes
		public static final int STYLEABLE_488 = 3;
		@StyleableRes
		public static final int STYLEABLE_489 = 1;
		@StyleableRes
		public static final int STYLEABLE_490 = 79;
		@StyleableRes
		public static final int STYLEABLE_491 = 48;
		@StyleableRes
		public static final int STYLEABLE_492 = 52;
		@StyleableRes
		public static final int STYLEABLE_493 = 92;
		@StyleableRes
		public static final int STYLEABLE_494 = 46;
		@StyleableRes
		public static final int STYLEABLE_495 = 8;
		@StyleableRes
		public static final int STYLEABLE_496 = 12;
		@StyleableRes
		public static final int STYLEABLE_497 = 5;
		@StyleableRes
		public static final int STYLEABLE_498 = 10;
		@StyleableRes
		public static final int STYLEABLE_499 = 3;
		@StyleableRes
		public static final int STYLEABLE_500 = 18;
		@StyleableRes
		public static final int STYLEABLE_501 = 13;
		@StyleableRes
		public static final int STYLEABLE_502 = 96;
		@StyleableRes
		public static final int STYLEABLE_503 = 23;
		@StyleableRes
		public static final int STYLEABLE_504 = 14;
		@StyleableRes
		public static final int STYLEABLE_505 = 59;
		@StyleableRes
		public static final int STYLEABLE_506 = 4;
		@StyleableRes
		public static final int STYLEABLE_507 = 14;
		@StyleableRes
		public static final int STYLEABLE_508 = 1;
		@StyleableRes
		public static final int STYLEABLE_509 = 0;
		@StyleableRes
		public static final int STYLEABLE_510 = 13;
		@StyleableRes
		public static final int STYLEABLE_511 = 37;
		@StyleableRes
		public static final int STYLEABLE_512 = 3;
		@StyleableRes
		public static final int STYLEABLE_513 = 23;
		@StyleableRes
		public static final int STYLEABLE_514 = 3;
		@StyleableRes
		public static final int STYLEABLE_515 = 2;
		@StyleableRes
		public static final int STYLEABLE_516 = 9;
		@StyleableRes
		public static final int STYLEABLE_517 = 119;
		@StyleableRes
		public static final int STYLEABLE_518 = 19;
		@StyleableRes
		public static final int STYLEABLE_519 = 90;
		@StyleableRes
		public static final int STYLEABLE_520 = 42;
		@StyleableRes
		public static final int STYLEABLE_521 = 8;
		@StyleableRes
		public static final int STYLEABLE_522 = 0;
		@StyleableRes
		public static final int STYLEABLE_523 = 1;
		@StyleableRes
		public static final int STYLEABLE_524 = 11;
		@StyleableRes
		public static final int STYLEABLE_525 = 16;
		@StyleableRes
		public static final int STYLEABLE_526 = 1;
		@StyleableRes
		public static final int STYLEABLE_527 = 4;
		@StyleableRes
		public static final int STYLEABLE_528 = 25;
		@StyleableRes
		public static final int STYLEABLE_529 = 1;
		@StyleableRes
		public static final int STYLEABLE_530 = 1;
		@StyleableRes
		public static final int STYLEABLE_531 = 0;
		@StyleableRes
		public static final int STYLEABLE_532 = 0;
		@StyleableRes
		public static final int STYLEABLE_533 = 0;
		@StyleableRes
		public static final int STYLEABLE_534 = 48;
		@StyleableRes
		public static final int STYLEABLE_535 = 70;
		@StyleableRes
		public static final int STYLEABLE_536 = 11;
		@StyleableRes
		public static final int STYLEABLE_537 = 17;
		@StyleableRes
		public static final int STYLEABLE_538 = 18;
		@StyleableRes
		public static final int STYLEABLE_539 = 6;
		@StyleableRes
		public static final int STYLEABLE_540 = 15;
		@StyleableRes
		public static final int STYLEABLE_541 = 8;
		@StyleableRes
		public static final int STYLEABLE_542 = 50;
		@StyleableRes
		public static final int STYLEABLE_543 = 10;
		@StyleableRes
		public static final int STYLEABLE_544 = 20;
		@StyleableRes
		public static final int STYLEABLE_545 = 1;
		@StyleableRes
		public static final int STYLEABLE_546 = 36;
		@StyleableRes
		public static final int STYLEABLE_547 = 68;
		@StyleableRes
		public static final int STYLEABLE_548 = 10;
		@StyleableRes
		public static final int STYLEABLE_549 = 11;
		@StyleableRes
		public static final int STYLEABLE_550 = 8;
		@StyleableRes
		public static final int STYLEABLE_551 = 0;
		@StyleableRes
		public static final int STYLEABLE_552 = 2;
		@StyleableRes
		public static final int STYLEABLE_553 = 13;
		@StyleableRes
		public static final int STYLEABLE_554 = 55;
		@StyleableRes
		public static final int STYLEABLE_555 = 32;
		@StyleableRes
		public static final int STYLEABLE_556 = 6;
		@StyleableRes
		public static final int STYLEABLE_557 = 32;
		@StyleableRes
		public static final int STYLEABLE_558 = 29;
		@StyleableRes
		public static final int STYLEABLE_559 = 7;
		@StyleableRes
		public static final int STYLEABLE_560 = 71;
		@StyleableRes
		public static final int STYLEABLE_561 = 16;
		@StyleableRes
		public static final int STYLEABLE_562 = 105;
		@StyleableRes
		public static final int STYLEABLE_563 = 2;
		@StyleableRes
		public static final int STYLEABLE_564 = 58;
		@StyleableRes
		public static final int STYLEABLE_565 = 2;
		@StyleableRes
		public static final int STYLEABLE_566 = 38;
		@StyleableRes
		public static final int STYLEABLE_567 = 0;
		@StyleableRes
		public static final int STYLEABLE_568 = 1;
		@StyleableRes
		public static final int STYLEABLE_569 = 3;
		@StyleableRes
		public static final int STYLEABLE_570 = 14;
		@StyleableRes
		public static final int STYLEABLE_571 = 17;
		@StyleableRes
		public static final int STYLEABLE_572 = 3;
		@StyleableRes
		public static final int STYLEABLE_573 = 0;
		@StyleableRes
		public static final int STYLEABLE_574 = 17;
		@StyleableRes
		public static final int STYLEABLE_575 = 17;
		@StyleableRes
		public static final int STYLEABLE_576 = 15;
		@StyleableRes
		public static final int STYLEABLE_577 = 0;
		@StyleableRes
		public static final int STYLEABLE_578 = 55;
		@StyleableRes
		public static final int STYLEABLE_579 = 65;
		@StyleableRes
		public static final int STYLEABLE_580 = 3;
		@StyleableRes
		public static final int STYLEABLE_581 = 1;
		@StyleableRes
		public static final int STYLEABLE_582 = 54;
		@StyleableRes
		public static final int STYLEABLE_583 = 2;
		@StyleableRes
		public static final int STYLEABLE_584 = 11;
		@StyleableRes
		public static final int STYLEABLE_585 = 27;
		@StyleableRes
		public static final int STYLEABLE_586 = 0;
		@StyleableRes
		public static final int STYLEABLE_587 = 64;
		@StyleableRes
		public static final int STYLEABLE_588 = 103;
		@StyleableRes
		public static final int STYLEABLE_589 = 3;
		@StyleableRes
		public static final int STYLEABLE_590 = 89;
		@StyleableRes
		public static final int STYLEABLE_591 = 20;
		@StyleableRes
		public static final int STYLEABLE_592 = 0;
		@StyleableRes
		public static final int STYLEABLE_593 = 0;
		@StyleableRes
		public static final int STYLEABLE_594 = 26;
		@StyleableRes
		public static final int STYLEABLE_595 = 29;
		@StyleableRes
		public static final int STYLEABLE_596 = 31;
		@StyleableRes
		public static final int STYLEABLE_597 = 0;
		@StyleableRes
		public static final int STYLEABLE_598 = 3;
		@StyleableRes
		public static final int STYLEABLE_599 = 3;
		@StyleableRes
		public static final int STYLEABLE_600 = 2;
		@StyleableRes
		public static final int STYLEABLE_601 = 116;
		@StyleableRes
		public static final int STYLEABLE_602 = 6;
		@StyleableRes
		public static final int STYLEABLE_603 = 7;
		@StyleableRes
		public static final int STYLEABLE_604 = 23;
		@StyleableRes
		public static final int STYLEABLE_605 = 1;
		@StyleableRes
		public static final int STYLEABLE_606 = 9;
		@StyleableRes
		public static final int STYLEABLE_607 = 7;
		@StyleableRes
		public static final int STYLEABLE_608 = 10;
		@StyleableRes
		public static final int STYLEABLE_609 = 8;
		@StyleableRes
		public static final int STYLEABLE_610 = 3;
		@StyleableRes
		public static final int STYLEABLE_611 = 2;
		@StyleableRes
		public static final int STYLEABLE_612 = 115;
		@StyleableRes
		public static final int STYLEABLE_613 = 9;
		@StyleableRes
		public static final int STYLEABLE_614 = 0;
		@StyleableRes
		public static final int STYLEABLE_615 = 60;
		@StyleableRes
		public static final int STYLEABLE_616 = 9;
		@StyleableRes
		public static final int STYLEABLE_617 = 3;
		@StyleableRes
		public static final int STYLEABLE_618 = 24;
		@StyleableRes
		public static final int STYLEABLE_619 = 4;
		@StyleableRes
		public static final int STYLEABLE_620 = 111;
		@StyleableRes
		public static final int STYLEABLE_621 = 12;
		@StyleableRes
		public static final int STYLEABLE_622 = 2;
		@StyleableRes
		public static final int STYLEABLE_623 = 22;
		@StyleableRes
		public static final int STYLEABLE_624 = 16;
		@StyleableRes
		public static final int STYLEABLE_625 = 42;
		/**
		 * An index stays correct only while its attribute array keeps the same order. Adding or
		 * removing an attribute in the styleable declaration shifts every later position, so these
		 * numbers must be regenerated together with the arrays they index.
		 */
		@StyleableRes
		public static final int STYLEABLE_626 = 1;
	}


	public static final class Styles {
		/**
		 * Style resource IDs, passed to Activity.setTheme, to ContextThemeWrapper, to TextView
		 * appearance setters, or as the defStyleRes argument of obtainStyledAttributes. A style
		 * sets only the items it lists, and any other attribute comes from its parent style or
		 * from the theme.
		 */
		@StyleRes
		public static final int STYLE_1 = 2132148466;
		/**
		 * setTheme has to run before any view is inflated, which in an Activity means before
		 * setContentView. Views already inflated keep the attributes they resolved under the
		 * earlier theme.
		 */
		@StyleRes
		public static final int STYLE_2 = 2132148411;
		/**
		 * new ContextThemeWrapper(context, AppResources.Styles.STYLE_3) overlays this style on the
		 * base context's theme. Views inflated through the wrapper see the style's items, and
		 * anything the style leaves out falls back to the base theme.
		 */
		@StyleRes
		public static final int STYLE_3 = 2132148382;
		@StyleRes
		public static final int STYLE_4 = 2132148573;
		@StyleRes
		public static final int STYLE_5 = 2132148458;
		@StyleRes
		public static final int STYLE_6 = 2132148467;
		@StyleRes
		public static final int STYLE_7 = 2132148395;
		@StyleRes
		public static final int STYLE_8 = 2132148502;
		@StyleRes
		public static final int STYLE_9 = 2132148276;
		@StyleRes
		public static final int STYLE_10 = 2132148533;
		@StyleRes
		public static final int STYLE_11 = 2132148496;
		@StyleRes
		public static final int STYLE_12 = 2132148285;
		@StyleRes
		public static final int STYLE_13 = 2132148340;
		@StyleRes
		public static final int STYLE_14 = 2132148350;
		@StyleRes
		public static final int STYLE_15 = 2132148487;
		@StyleRes
		public static final int STYLE_16 = 2132148305;
		@StyleRes
		public static final int STYLE_17 = 2132148358;
		@StyleRes
		public static final int STYLE_18 = 2132148493;
		@StyleRes
		public static final int STYLE_19 = 2132148338;
		@StyleRes
		public static final int STYLE_20 = 2132148460;
		@StyleRes
		public static final int STYLE_21 = 2132148547;
		@StyleRes
		public static final int STYLE_22 = 2132148371;
		@StyleRes
		public static final int STYLE_23 = 2132148387;
		@StyleRes
		public static final int STYLE_24 = 2132148562;
		@StyleRes
		public static final int STYLE_25 = 2132148516;
		@StyleRes
		public static final int STYLE_26 = 2132148240;
		/**
		 * TextView.setTextAppearance(int) exists only from API 23, so older devices need
		 * TextViewCompat.setTextAppearance(textView, id). A text appearance sets text attributes
		 * only, not padding or background.
		 */
		@StyleRes
		public static final int STYLE_27 = 2132148488;
		@StyleRes
		public static final int STYLE_28 = 2132148267;
		@StyleRes
		public static final int STYLE_29 = 2132148268;
		@StyleRes
		public static final int STYLE_30 = 2132148505;
		@StyleRes
		public static final int STYLE_31 = 2132148306;
		@StyleRes
		public static final int STYLE_32 = 2132148568;
		@StyleRes
		public static final int STYLE_33 = 2132148515;
		@StyleRes
		public static final int STYLE_34 = 2132148294;
		@StyleRes
		public static final int STYLE_35 = 2132148429;
		@StyleRes
		public static final int STYLE_36 = 2132148427;
		@StyleRes
		public static final int STYLE_37 = 2132148232;
		@StyleRes
		public static final int STYLE_38 = 2132148444;
		@StyleRes
		public static final int STYLE_39 = 2132148388;
		@StyleRes
		public static final int STYLE_40 = 2132148233;
		@StyleRes
		public static final int STYLE_41 = 2132148397;
		@StyleRes
		public static final int STYLE_42 = 2132148438;
		@StyleRes
		public static final int STYLE_43 = 2132148472;
		@StyleRes
		public static final int STYLE_44 = 2132148393;
		@StyleRes
		public static final int STYLE_45 = 2132148288;
		@StyleRes
		public static final int STYLE_46 = 2132148369;
		@StyleRes
		public static final int STYLE_47 = 2132148290;
		@StyleRes
		public static final int STYLE_48 = 2132148324;
		@StyleRes
		public static final int STYLE_49 = 2132148361;
		@StyleRes
		public static final int STYLE_50 = 2132148510;
		@StyleRes
		public static final int STYLE_51 = 2132148408;
		@StyleRes
		public static final int STYLE_52 = 2132148415;
		@StyleRes
		public static final int STYLE_53 = 2132148289;
		@StyleRes
		public static final int STYLE_54 = 2132148552;
		@StyleRes
		public static final int STYLE_55 = 2132148536;
		@StyleRes
		public static final int STYLE_56 = 2132148377;
		@StyleRes
		public static final int STYLE_57 = 2132148459;
		@StyleRes
		public static final int STYLE_58 = 2132148399;
		@StyleRes
		public static final int STYLE_59 = 2132148244;
		@StyleRes
		public static final int STYLE_60 = 2132148563;
		@StyleRes
		public static final int STYLE_61 = 2132148282;
		@StyleRes
		public static final int STYLE_62 = 2132148477;
		@StyleRes
		public static final int STYLE_63 = 2132148551;
		@StyleRes
		public static final int STYLE_64 = 2132148503;
		@StyleRes
		public static final int STYLE_65 = 2132148475;
		@StyleRes
		public static final int STYLE_66 = 2132148565;
		@StyleRes
		public static final int STYLE_67 = 2132148401;
		@StyleRes
		public static final int STYLE_68 = 2132148540;
		@StyleRes
		public static final int STYLE_69 = 2132148390;
		@StyleRes
		public static final int STYLE_70 = 2132148394;
		@StyleRes
		public static final int STYLE_71 = 2132148544;
		@StyleRes
		public static final int STYLE_72 = 2132148413;
		@StyleRes
		public static final int STYLE_73 = 2132148314;
		@StyleRes
		public static final int STYLE_74 = 2132148457;
		@StyleRes
		public static final int STYLE_75 = 2132148433;
		@StyleRes
		public static final int STYLE_76 = 2132148418;
		@StyleRes
		public static final int STYLE_77 = 2132148348;
		@StyleRes
		public static final int STYLE_78 = 2132148434;
		@StyleRes
		public static final int STYLE_79 = 2132148277;
		@StyleRes
		public static final int STYLE_80 = 2132148360;
		@StyleRes
		public static final int STYLE_81 = 2132148362;
		@StyleRes
		public static final int STYLE_82 = 2132148420;
		@StyleRes
		public static final int STYLE_83 = 2132148341;
		@StyleRes
		public static final int STYLE_84 = 2132148557;
		@StyleRes
		public static final int STYLE_85 = 2132148226;
		@StyleRes
		public static final int STYLE_86 = 2132148389;
		@StyleRes
		public static final int STYLE_87 = 2132148575;
		@StyleRes
		public static final int STYLE_88 = 2132148336;
		@StyleRes
		public static final int STYLE_89 = 2132148443;
		@StyleRes
		public static final int STYLE_90 = 2132148327;
		@StyleRes
		public static final int STYLE_91 = 2132148281;
		@StyleRes
		public static final int STYLE_92 = 2132148253;
		@StyleRes
		public static final int STYLE_93 = 2132148234;
		@StyleRes
		public static final int STYLE_94 = 2132148447;
		@StyleRes
		public static final int STYLE_95 = 2132148507;
		@StyleRes
		public static final int STYLE_96 = 2132148518;
		@StyleRes
		public static final int STYLE_97 = 2132148546;
		@StyleRes
		public static final int STYLE_98 = 2132148307;
		@StyleRes
		public static final int STYLE_99 = 2132148541;
		@StyleRes
		public static final int STYLE_100 = 2132148349;
		@StyleRes
		public static final int STYLE_101 = 2132148558;
		@StyleRes
		public static final int STYLE_102 = 2132148330;
		@StyleRes
		public static final int STYLE_103 = 2132148235;
		@StyleRes
		public static final int STYLE_104 = 2132148473;
		@StyleRes
		public static final int STYLE_105 = 2132148322;
		@StyleRes
		public static final int STYLE_106 = 2132148490;
		@StyleRes
		public static final int STYLE_107 = 2132148386;
		@StyleRes
		public static final int STYLE_108 = 2132148539;
		@StyleRes
		public static final int STYLE_109 = 2132148445;
		@StyleRes
		public static final int STYLE_110 = 2132148486;
		@StyleRes
		public static final int STYLE_111 = 2132148523;
		/**
		 * A style applied with style= on one view affects only that view, while a theme set on an
		 * Activity or wrapper flows down to every view inflated under it. The same style ID can
		 * behave very differently depending on which of the two paths uses it.
		 */
		@StyleRes
		public static final int STYLE_112 = 2132148561;
		@StyleRes
		public static final int STYLE_113 = 2132148398;
		@StyleRes
		public static final int STYLE_114 = 2132148468;
		@StyleRes
		public static final int STYLE_115 = 2132148243;
		@StyleRes
		public static final int STYLE_116 = 2132148256;
		@StyleRes
		public static final int STYLE_117 = 2132148255;
		@StyleRes
		public static final int STYLE_118 = 2132148374;
		@StyleRes
		public static final int STYLE_119 = 2132148567;
		@StyleRes
		public static final int STYLE_120 = 2132148332;
		@StyleRes
		public static final int STYLE_121 = 2132148370;
		@StyleRes
		public static final int STYLE_122 = 2132148453;
		@StyleRes
		public static final int STYLE_123 = 2132148373;
		@StyleRes
		public static final int STYLE_124 = 2132148257;
		@StyleRes
		public static final int STYLE_125 = 2132148499;
		@StyleRes
		public static final int STYLE_126 = 2132148311;
		@StyleRes
		public static final int STYLE_127 = 2132148323;
		@StyleRes
		public static final int STYLE_128 = 2132148464;
		@StyleRes
		public static final int STYLE_129 = 2132148283;
		@StyleRes
		public static final int STYLE_130 = 2132148424;
		@StyleRes
		public static final int STYLE_131 = 2132148451;
		@StyleRes
		public static final int STYLE_132 = 2132148246;
		@StyleRes
		public static final int STYLE_133 = 2132148538;
		@StyleRes
		public static final int STYLE_134 = 2132148529;
		@StyleRes
		public static final int STYLE_135 = 2132148414;
		@StyleRes
		public static final int STYLE_136 = 2132148270;
		@StyleRes
		public static final int STYLE_137 = 2132148535;
		@StyleRes
		public static final int STYLE_138 = 2132148321;
		@StyleRes
		public static final int STYLE_139 = 2132148514;
		@StyleRes
		public static final int STYLE_140 = 2132148263;
		@StyleRes
		public static final int STYLE_141 = 2132148248;
		@StyleRes
		public static final int STYLE_142 = 2132148261;
		@StyleRes
		public static final int STYLE_143 = 2132148405;
		@StyleRes
		public static final int STYLE_144 = 2132148239;
		@StyleRes
		public static final int STYLE_145 = 2132148504;
		@StyleRes
		public static final int STYLE_146 = 2132148422;
		@StyleRes
		public static final int STYLE_147 = 2132148530;
		@StyleRes
		public static final int STYLE_148 = 2132148440;
		@StyleRes
		public static final int STYLE_149 = 2132148461;
		@StyleRes
		public static final int STYLE_150 = 2132148273;
		@StyleRes
		public static final int STYLE_151 = 2132148430;
		@StyleRes
		public static final int STYLE_152 = 2132148319;
		@StyleRes
		public static final int STYLE_153 = 2132148421;
		@StyleRes
		public static final int STYLE_154 = 2132148337;
		@StyleRes
		public static final int STYLE_155 = 2132148497;
		@StyleRes
		public static final int STYLE_156 = 2132148474;
		@StyleRes
		public static final int STYLE_157 = 2132148450;
		@StyleRes
		public static final int STYLE_158 = 2132148351;
		@StyleRes
		public static final int STYLE_159 = 2132148528;
		@StyleRes
		public static final int STYLE_160 = 2132148483;
		@StyleRes
		public static final int STYLE_161 = 2132148376;
		@StyleRes
		public static final int STYLE_162 = 2132148509;
		@StyleRes
		public static final int STYLE_163 = 2132148492;
		@StyleRes
		public static final int STYLE_164 = 2132148448;
		@StyleRes
		public static final int STYLE_165 = 2132148442;
		@StyleRes
		public static final int STYLE_166 = 2132148347;
		@StyleRes
		public static final int STYLE_167 = 2132148555;
		@StyleRes
		public static final int STYLE_168 = 2132148259;
		@StyleRes
		public static final int STYLE_169 = 2132148381;
		@StyleRes
		public static final int STYLE_170 = 2132148428;
		@StyleRes
		public static final int STYLE_171 = 2132148471;
		@StyleRes
		public static final int STYLE_172 = 2132148579;
		@StyleRes
		public static final int STYLE_173 = 2132148346;
		@StyleRes
		public static final int STYLE_174 = 2132148478;
		@StyleRes
		public static final int STYLE_175 = 2132148449;
		@StyleRes
		public static final int STYLE_176 = 2132148364;
		@StyleRes
		public static final int STYLE_177 = 2132148230;
		@StyleRes
		public static final int STYLE_178 = 2132148231;
		@StyleRes
		public static final int STYLE_179 = 2132148296;
		@StyleRes
		public static final int STYLE_180 = 2132148498;
		@StyleRes
		public static final int STYLE_181 = 2132148577;
		@StyleRes
		public static final int STYLE_182 = 2132148513;
		@StyleRes
		public static final int STYLE_183 = 2132148517;
		@StyleRes
		public static final int STYLE_184 = 2132148225;
		@StyleRes
		public static final int STYLE_185 = 2132148317;
		@StyleRes
		public static final int STYLE_186 = 2132148251;
		@StyleRes
		public static final int STYLE_187 = 2132148402;
		@StyleRes
		public static final int STYLE_188 = 2132148264;
		@StyleRes
		public static final int STYLE_189 = 2132148564;
		@StyleRes
		public static final int STYLE_190 = 2132148237;
		@StyleRes
		public static final int STYLE_191 = 2132148396;
		@StyleRes
		public static final int STYLE_192 = 2132148385;
		@StyleRes
		public static final int STYLE_193 = 2132148455;
		@StyleRes
		public static final int STYLE_194 = 2132148325;
		@StyleRes
		public static final int STYLE_195 = 2132148500;
		@StyleRes
		public static final int STYLE_196 = 2132148419;
		@StyleRes
		public static final int STYLE_197 = 2132148406;
		@StyleRes
		public static final int STYLE_198 = 2132148400;
		@StyleRes
		public static final int STYLE_199 = 2132148333;
		@StyleRes
		public static final int STYLE_200 = 2132148426;
		@StyleRes
		public static final int STYLE_201 = 2132148298;
		@StyleRes
		public static final int STYLE_202 = 2132148550;
		@StyleRes
		public static final int STYLE_203 = 2132148229;
		@StyleRes
		public static final int STYLE_204 = 2132148265;
		@StyleRes
		public static final int STYLE_205 = 2132148454;
		@StyleRes
		public static final int STYLE_206 = 2132148403;
		@StyleRes
		public static final int STYLE_207 = 2132148441;
		@StyleRes
		public static final int STYLE_208 = 2132148342;
		@StyleRes
		public static final int STYLE_209 = 2132148335;
		@StyleRes
		public static final int STYLE_210 = 2132148252;
		@StyleRes
		public static final int STYLE_211 = 2132148494;
		/**
		 * Passing a style ID to AlertDialog.Builder(context, themeResId) themes only that dialog.
		 * Passing 0 instead makes the builder use the alertDialogTheme resolved from the context.
		 */
		@StyleRes
		public static final int STYLE_212 = 2132148355;
		@StyleRes
		public static final int STYLE_213 = 2132148318;
		@StyleRes
		public static final int STYLE_214 = 2132148297;
		@StyleRes
		public static final int STYLE_215 = 2132148537;
		@StyleRes
		public static final int STYLE_216 = 2132148286;
		@StyleRes
		public static final int STYLE_217 = 2132148574;
		@StyleRes
		public static final int STYLE_218 = 2132148254;
		@StyleRes
		public static final int STYLE_219 = 2132148481;
		@StyleRes
		public static final int STYLE_220 = 2132148476;
		@StyleRes
		public static final int STYLE_221 = 2132148249;
		@StyleRes
		public static final int STYLE_222 = 2132148432;
		@StyleRes
		public static final int STYLE_223 = 2132148303;
		@StyleRes
		public static final int STYLE_224 = 2132148266;
		@StyleRes
		public static final int STYLE_225 = 2132148470;
		@StyleRes
		public static final int STYLE_226 = 2132148363;
		@StyleRes
		public static final int STYLE_227 = 2132148524;
		@StyleRes
		public static final int STYLE_228 = 2132148245;
		@StyleRes
		public static final int STYLE_229 = 2132148571;
		@StyleRes
		public static final int STYLE_230 = 2132148269;
		@StyleRes
		public static final int STYLE_231 = 2132148572;
		@StyleRes
		public static final int STYLE_232 = 2132148247;
		@StyleRes
		public static final int STYLE_233 = 2132148569;
		@StyleRes
		public static final int STYLE_234 = 2132148316;
		@StyleRes
		public static final int STYLE_235 = 2132148262;
		@StyleRes
		public static final int STYLE_236 = 2132148392;
		@StyleRes
		public static final int STYLE_237 = 2132148556;
		@StyleRes
		public static final int STYLE_238 = 2132148328;
		@StyleRes
		public static final int STYLE_239 = 2132148417;
		@StyleRes
		public static final int STYLE_240 = 2132148334;
		@StyleRes
		public static final int STYLE_241 = 2132148345;
		@StyleRes
		public static final int STYLE_242 = 2132148506;
		@StyleRes
		public static final int STYLE_243 = 2132148549;
		@StyleRes
		public static final int STYLE_244 = 2132148354;
		@StyleRes
		public static final int STYLE_245 = 2132148279;
		@StyleRes
		public static final int STYLE_246 = 2132148553;
		@StyleRes
		public static final int STYLE_247 = 2132148326;
		@StyleRes
		public static final int STYLE_248 = 2132148501;
		@StyleRes
		public static final int STYLE_249 = 2132148511;
		@StyleRes
		public static final int STYLE_250 = 2132148228;
		@StyleRes
		public static final int STYLE_251 = 2132148329;
		@StyleRes
		public static final int STYLE_252 = 2132148236;
		@StyleRes
		public static final int STYLE_253 = 2132148522;
		@StyleRes
		public static final int STYLE_254 = 2132148292;
		@StyleRes
		public static final int STYLE_255 = 2132148353;
		@StyleRes
		public static final int STYLE_256 = 2132148365;
		@StyleRes
		public static final int STYLE_257 = 2132148554;
		@StyleRes
		public static final int STYLE_258 = 2132148437;
		@StyleRes
		public static final int STYLE_259 = 2132148383;
		@StyleRes
		public static final int STYLE_260 = 2132148534;
		@StyleRes
		public static final int STYLE_261 = 2132148278;
		@StyleRes
		public static final int STYLE_262 = 2132148519;
		@StyleRes
		public static final int STYLE_263 = 2132148238;
		@StyleRes
		public static final int STYLE_264 = 2132148320;
		@StyleRes
		public static final int STYLE_265 = 2132148339;
		@StyleRes
		public static final int STYLE_266 = 2132148462;
		@StyleRes
		public static final int STYLE_267 = 2132148250;
		@StyleRes
		public static final int STYLE_268 = 2132148512;
		@StyleRes
		public static final int STYLE_269 = 2132148359;
		@StyleRes
		public static final int STYLE_270 = 2132148404;
		@StyleRes
		public static final int STYLE_271 = 2132148532;
		@StyleRes
		public static final int STYLE_272 = 2132148379;
		@StyleRes
		public static final int STYLE_273 = 2132148407;
		@StyleRes
		public static final int STYLE_274 = 2132148367;
		@StyleRes
		public static final int STYLE_275 = 2132148531;
		@StyleRes
		public static final int STYLE_276 = 2132148469;
		@StyleRes
		public static final int STYLE_277 = 2132148299;
		@StyleRes
		public static final int STYLE_278 = 2132148302;
		@StyleRes
		public static final int STYLE_279 = 2132148295;
		@StyleRes
		public static final int STYLE_280 = 2132148368;
		@StyleRes
		public static final int STYLE_281 = 2132148372;
		@StyleRes
		public static final int STYLE_282 = 2132148412;
		@StyleRes
		public static final int STYLE_283 = 2132148366;
		@StyleRes
		public static final int STYLE_284 = 2132148304;
		@StyleRes
		public static final int STYLE_285 = 2132148484;
		@StyleRes
		public static final int STYLE_286 = 2132148479;
		@StyleRes
		public static final int STYLE_287 = 2132148416;
		@StyleRes
		public static final int STYLE_288 = 2132148343;
		@StyleRes
		public static final int STYLE_289 = 2132148480;
		@StyleRes
		public static final int STYLE_290 = 2132148525;
		@StyleRes
		public static final int STYLE_291 = 2132148260;
		@StyleRes
		public static final int STYLE_292 = 2132148542;
		@StyleRes
		public static final int STYLE_293 = 2132148284;
		@StyleRes
		public static final int STYLE_294 = 2132148312;
		@StyleRes
		public static final int STYLE_295 = 2132148357;
		@StyleRes
		public static final int STYLE_296 = 2132148465;
		@StyleRes
		public static final int STYLE_297 = 2132148489;
		@StyleRes
		public static final int STYLE_298 = 2132148291;
		@StyleRes
		public static final int STYLE_299 = 2132148308;
		@StyleRes
		public static final int STYLE_300 = 2132148439;
		@StyleRes
		public static final int STYLE_301 = 2132148485;
		@StyleRes
		public static final int STYLE_302 = 2132148410;
		@StyleRes
		public static final int STYLE_303 = 2132148570;
		@StyleRes
		public static final int STYLE_304 = 2132148527;
		@StyleRes
		public static final int STYLE_305 = 2132148482;
		@StyleRes
		public static final int STYLE_306 = 2132148300;
		@StyleRes
		public static final int STYLE_307 = 2132148491;
		@StyleRes
		public static final int STYLE_308 = 2132148446;
		@StyleRes
		public static final int STYLE_309 = 2132148576;
		@StyleRes
		public static final int STYLE_310 = 2132148543;
		@StyleRes
		public static final int STYLE_311 = 2132148578;
		@StyleRes
		public static final int STYLE_312 = 2132148309;
		@StyleRes
		public static final int STYLE_313 = 2132148463;
		@StyleRes
		public static final int STYLE_314 = 2132148356;
		@StyleRes
		public static final int STYLE_315 = 2132148331;
		@StyleRes
		public static final int STYLE_316 = 2132148301;
		@StyleRes
		public static final int STYLE_317 = 2132148375;
		@StyleRes
		public static final int STYLE_318 = 2132148560;
		@StyleRes
		public static final int STYLE_319 = 2132148452;
		@StyleRes
		public static final int STYLE_320 = 2132148352;
		@StyleRes
		public static final int STYLE_321 = 2132148271;
		@StyleRes
		public static final int STYLE_322 = 2132148391;
		@StyleRes
		public static final int STYLE_323 = 2132148241;
		@StyleRes
		public static final int STYLE_324 = 2132148425;
		@StyleRes
		public static final int STYLE_325 = 2132148378;
		@StyleRes
		public static final int STYLE_326 = 2132148274;
		@StyleRes
		public static final int STYLE_327 = 2132148566;
		@StyleRes
		public static final int STYLE_328 = 2132148526;
		@StyleRes
		public static final int STYLE_329 = 2132148313;
		@StyleRes
		public static final int STYLE_330 = 2132148545;
		@StyleRes
		public static final int STYLE_331 = 2132148242;
		@StyleRes
		public static final int STYLE_332 = 2132148272;
		@StyleRes
		public static final int STYLE_333 = 2132148521;
		@StyleRes
		public static final int STYLE_334 = 2132148520;
		@StyleRes
		public static final int STYLE_335 = 2132148310;
		@StyleRes
		public static final int STYLE_336 = 2132148384;
		@StyleRes
		public static final int STYLE_337 = 2132148423;
		@StyleRes
		public static final int STYLE_338 = 2132148275;
		@StyleRes
		public static final int STYLE_339 = 2132148409;
		@StyleRes
		public static final int STYLE_340 = 2132148548;
		@StyleRes
		public static final int STYLE_341 = 2132148495;
		@StyleRes
		public static final int STYLE_342 = 2132148559;
		@StyleRes
		public static final int STYLE_343 = 2132148280;
		@StyleRes
		public static final int STYLE_344 = 2132148287;
		@StyleRes
		public static final int STYLE_345 = 2132148258;
		@StyleRes
		public static final int STYLE_346 = 2132148436;
		@StyleRes
		public static final int STYLE_347 = 2132148293;
		@StyleRes
		public static final int STYLE_348 = 2132148456;
		@StyleRes
		public static final int STYLE_349 = 2132148227;
		@StyleRes
		public static final int STYLE_350 = 2132148435;
		@StyleRes
		public static final int STYLE_351 = 2132148380;
		@StyleRes
		public static final int STYLE_352 = 2132148344;
		@StyleRes
		public static final int STYLE_353 = 2132148431;
		@StyleRes
		public static final int STYLE_354 = 2132148315;
		/**
		 * Calling setTheme on an Activity that is already showing does not restyle its views.
		 * recreate() rebuilds the Activity so that the new style applies from inflation onward.
		 */
		@StyleRes
		public static final int STYLE_355 = 2132148508;
	}


	public static final class Strings {
		/**
		 * String resource IDs, resolved against the current locale and configuration each time
		 * they are looked up. The 33 values here are all different, so they can be used together
		 * as case labels.
		 */
		@StringRes
		public static final int STRING_1 = 2132082704;
		/**
		 * getString(id, args) formats with String.format under the current locale. For a string
		 * "%1$d of %2$d", getString(AppResources.Strings.STRING_2, 3, 10) yields "3 of 10". An
		 * argument whose type does not fit its specifier, such as a String for %d, throws an
		 * IllegalFormatException.
		 */
		@StringRes
		public static final int STRING_2 = 2132082696;
		@StringRes
		public static final int STRING_3 = 2132082697;
		@StringRes
		public static final int STRING_4 = 2132082708;
		/**
		 * getText keeps styling spans such as bold from the resource, while getString returns
		 * plain text with the spans dropped, so the choice decides whether markup survives into a
		 * TextView.
		 */
		@StringRes
		public static final int STRING_5 = 2132082690;
		@StringRes
		public static final int STRING_6 = 2132082717;
		@StringRes
		public static final int STRING_7 = 2132082698;
		@StringRes
		public static final int STRING_8 = 2132082699;
		@StringRes
		public static final int STRING_9 = 2132082707;
		@StringRes
		public static final int STRING_10 = 2132082720;
		@StringRes
		public static final int STRING_11 = 2132082719;
		@StringRes
		public static final int STRING_12 = 2132082721;
		@StringRes
		public static final int STRING_13 = 2132082710;
		@StringRes
		public static final int STRING_14 = 2132082712;
		@StringRes
		public static final int STRING_15 = 2132082703;
		@StringRes
		public static final int STRING_16 = 2132082694;
		@StringRes
		public static final int STRING_17 = 2132082695;
		@StringRes
		public static final int STRING_18 = 2132082689;
		@StringRes
		public static final int STRING_19 = 2132082715;
		/**
		 * TextView.setText(int) and Toast.makeText(context, resId, duration) accept these IDs
		 * directly. Resolving to a String first is needed only when the text is combined with
		 * other values.
		 */
		@StringRes
		public static final int STRING_20 = 2132082701;
		@StringRes
		public static final int STRING_21 = 2132082693;
		@StringRes
		public static final int STRING_22 = 2132082716;
		@StringRes
		public static final int STRING_23 = 2132082718;
		@StringRes
		public static final int STRING_24 = 2132082713;
		@StringRes
		public static final int STRING_25 = 2132082709;
		@StringRes
		public static final int STRING_26 = 2132082711;
		@StringRes
		public static final int STRING_27 = 2132082692;
		@StringRes
		public static final int STRING_28 = 2132082700;
		@StringRes
		public static final int STRING_29 = 2132082702;
		@StringRes
		public static final int STRING_30 = 2132082714;
		@StringRes
		public static final int STRING_31 = 2132082705;
		@StringRes
		public static final int STRING_32 = 2132082706;
		/**
		 * Passing an ID that is not in the string table, including 0, to setText(int) or getString
		 * throws Resources.NotFoundException rather than showing empty text.
		 */
		@StringRes
		public static final int STRING_33 = 2132082691;
	}


	public static final class Layouts {
		/**
		 * Layout resource IDs, passed to setContentView or LayoutInflater.inflate. The 51 values
		 * here are all different.
		 */
		@LayoutRes
		public static final int LAYOUT_1 = 2131689488;
		/**
		 * inflate(id, parent, false) uses the parent only to build the root's layout params and
		 * does not attach. With a null parent, the layout_ attributes on the root element are
		 * dropped, so a root sized as 48dp, for example, loses that size.
		 */
		@LayoutRes
		public static final int LAYOUT_2 = 2131689515;
		/**
		 * Adapters and fragment views must inflate with attachToRoot false, because RecyclerView
		 * and the fragment manager add the returned view themselves. Attaching it first makes that
		 * later add fail with an IllegalStateException, since the child already has a parent.
		 */
		@LayoutRes
		public static final int LAYOUT_3 = 2131689516;
		@LayoutRes
		public static final int LAYOUT_4 = 2131689480;
		/**
		 * A layout whose root is <merge> can only be inflated into a non-null parent with
		 * attachToRoot true; any other call throws an InflateException.
		 */
		@LayoutRes
		public static final int LAYOUT_5 = 2131689481;
		@LayoutRes
		public static final int LAYOUT_6 = 2131689492;
		@LayoutRes
		public static final int LAYOUT_7 = 2131689474;
		@LayoutRes
		public static final int LAYOUT_8 = 2131689501;
		@LayoutRes
		public static final int LAYOUT_9 = 2131689482;
		@LayoutRes
		public static final int LAYOUT_10 = 2131689483;
		@LayoutRes
		public static final int LAYOUT_11 = 2131689491;
		@LayoutRes
		public static final int LAYOUT_12 = 2131689504;
		@LayoutRes
		public static final int LAYOUT_13 = 2131689503;
		@LayoutRes
		public static final int LAYOUT_14 = 2131689505;
		@LayoutRes
		public static final int LAYOUT_15 = 2131689494;
		@LayoutRes
		public static final int LAYOUT_16 = 2131689518;
		@LayoutRes
		public static final int LAYOUT_17 = 2131689511;
		@LayoutRes
		public static final int LAYOUT_18 = 2131689496;
		@LayoutRes
		public static final int LAYOUT_19 = 2131689509;
		@LayoutRes
		public static final int LAYOUT_20 = 2131689487;
		@LayoutRes
		public static final int LAYOUT_21 = 2131689521;
		@LayoutRes
		public static final int LAYOUT_22 = 2131689507;
		@LayoutRes
		public static final int LAYOUT_23 = 2131689478;
		@LayoutRes
		public static final int LAYOUT_24 = 2131689479;
		@LayoutRes
		public static final int LAYOUT_25 = 2131689473;
		@LayoutRes
		public static final int LAYOUT_26 = 2131689499;
		@LayoutRes
		public static final int LAYOUT_27 = 2131689512;
		@LayoutRes
		public static final int LAYOUT_28 = 2131689485;
		@LayoutRes
		public static final int LAYOUT_29 = 2131689477;
		@LayoutRes
		public static final int LAYOUT_30 = 2131689513;
		@LayoutRes
		public static final int LAYOUT_31 = 2131689500;
		@LayoutRes
		public static final int LAYOUT_32 = 2131689502;
		@LayoutRes
		public static final int LAYOUT_33 = 2131689497;
		@LayoutRes
		public static final int LAYOUT_34 = 2131689514;
		@LayoutRes
		public static final int LAYOUT_35 = 2131689493;
		@LayoutRes
		public static final int LAYOUT_36 = 2131689517;
		@LayoutRes
		public static final int LAYOUT_37 = 2131689495;
		@LayoutRes
		public static final int LAYOUT_38 = 2131689510;
		@LayoutRes
		public static final int LAYOUT_39 = 2131689476;
		@LayoutRes
		public static final int LAYOUT_40 = 2131689484;
		@LayoutRes
		public static final int LAYOUT_41 = 2131689486;
		@LayoutRes
		public static final int LAYOUT_42 = 2131689498;
		@LayoutRes
		public static final int LAYOUT_43 = 2131689508;
		@LayoutRes
		public static final int LAYOUT_44 = 2131689519;
		@LayoutRes
		public static final int LAYOUT_45 = 2131689489;
		@LayoutRes
		public static final int LAYOUT_46 = 2131689522;
		@LayoutRes
		public static final int LAYOUT_47 = 2131689490;
		@LayoutRes
		public static final int LAYOUT_48 = 2131689520;
		@LayoutRes
		public static final int LAYOUT_49 = 2131689523;
		@LayoutRes
		public static final int LAYOUT_50 = 2131689506;
		/**
		 * setContentView replaces the Activity's whole content tree. Views found earlier with
		 * findViewById belong to the old tree and are no longer on screen, so they must be looked
		 * up again.
		 */
		@LayoutRes
		public static final int LAYOUT_51 = 2131689475;
	}


	public static final class Integers {
		/**
		 * Integer resource IDs read with Resources.getInteger. The five values are distinct and
		 * consecutive, and each can resolve differently per configuration qualifier. Reading them
		 * through Resources when needed, instead of copying them into static fields, keeps the
		 * value right after a configuration change.
		 */
		@IntegerRes
		public static final int INTEGER_1 = 2131558402;
		@IntegerRes
		public static final int INTEGER_2 = 2131558401;
		@IntegerRes
		public static final int INTEGER_3 = 2131558405;
		@IntegerRes
		public static final int INTEGER_4 = 2131558404;
		/**
		 * getInteger on a resource that is not an integer type throws Resources.NotFoundException
		 * rather than converting the value.
		 */
		@IntegerRes
		public static final int INTEGER_5 = 2131558403;
	}


	public static final class Ids {
		/**
		 * View ID constants. findViewById searches the view it is called on and that view's
		 * descendants, and returns null when no view there carries the ID, so callers must handle
		 * null for views that a given layout may not contain.
		 */
		@IdRes
		public static final int ID_1 = 2131493106;
		/**
		 * IDs need to be unique only within one hierarchy. When two views in the same tree share
		 * one, findViewById returns the first match in traversal order, and the other view cannot
		 * be reached this way.
		 */
		@IdRes
		public static final int ID_2 = 2131493051;
		/**
		 * A view's saved state, such as an EditText's text, is stored under its ID and restored
		 * only for views that have one. Duplicate IDs in one tree make the saved entries overwrite
		 * each other.
		 */
		@IdRes
		public static final int ID_3 = 2131493022;
		@IdRes
		public static final int ID_4 = 2131493098;
		/**
		 * Views created in code can get their IDs from View.generateViewId, whose values are
		 * documented not to collide with IDs assigned at build time, such as these.
		 */
		@IdRes
		public static final int ID_5 = 2131493107;
		@IdRes
		public static final int ID_6 = 2131493035;
		/**
		 * Menu item IDs come back through MenuItem.getItemId in onOptionsItemSelected. Returning
		 * true there marks the item as handled and stops further dispatch.
		 */
		@IdRes
		public static final int ID_7 = 2131492916;
		@IdRes
		public static final int ID_8 = 2131492925;
		@IdRes
		public static final int ID_9 = 2131492980;
		@IdRes
		public static final int ID_10 = 2131492990;
		@IdRes
		public static final int ID_11 = 2131492945;
		@IdRes
		public static final int ID_12 = 2131492998;
		@IdRes
		public static final int ID_13 = 2131492978;
		@IdRes
		public static final int ID_14 = 2131493100;
		@IdRes
		public static final int ID_15 = 2131493011;
		@IdRes
		public static final int ID_16 = 2131493027;
		@IdRes
		public static final int ID_17 = 2131492880;
		@IdRes
		public static final int ID_18 = 2131492907;
		@IdRes
		public static final int ID_19 = 2131492908;
		@IdRes
		public static final int ID_20 = 2131492946;
		@IdRes
		public static final int ID_21 = 2131492934;
		@IdRes
		public static final int ID_22 = 2131493069;
		@IdRes
		public static final int ID_23 = 2131493067;
		@IdRes
		public static final int ID_24 = 2131492872;
		@IdRes
		public static final int ID_25 = 2131493084;
		@IdRes
		public static final int ID_26 = 2131493028;
		@IdRes
		public static final int ID_27 = 2131492873;
		@IdRes
		public static final int ID_28 = 2131493037;
		@IdRes
		public static final int ID_29 = 2131493078;
		@IdRes
		public static final int ID_30 = 2131493112;
		@IdRes
		public static final int ID_31 = 2131493033;
		@IdRes
		public static final int ID_32 = 2131492928;
		@IdRes
		public static final int ID_33 = 2131493009;
		@IdRes
		public static final int ID_34 = 2131492930;
		@IdRes
		public static final int ID_35 = 2131492964;
		@IdRes
		public static final int ID_36 = 2131493001;
		@IdRes
		public static final int ID_37 = 2131493048;
		@IdRes
		public static final int ID_38 = 2131493055;
		@IdRes
		public static final int ID_39 = 2131492929;
		@IdRes
		public static final int ID_40 = 2131493017;
		@IdRes
		public static final int ID_41 = 2131493099;
		@IdRes
		public static final int ID_42 = 2131493039;
		@IdRes
		public static final int ID_43 = 2131492884;
		@IdRes
		public static final int ID_44 = 2131492922;
		@IdRes
		public static final int ID_45 = 2131493117;
		@IdRes
		public static final int ID_46 = 2131493115;
		@IdRes
		public static final int ID_47 = 2131493041;
		@IdRes
		public static final int ID_48 = 2131493030;
		@IdRes
		public static final int ID_49 = 2131493034;
		@IdRes
		public static final int ID_50 = 2131493053;
		@IdRes
		public static final int ID_51 = 2131492954;
		@IdRes
		public static final int ID_52 = 2131493097;
		@IdRes
		public static final int ID_53 = 2131493073;
		@IdRes
		public static final int ID_54 = 2131493058;
		@IdRes
		public static final int ID_55 = 2131492988;
		@IdRes
		public static final int ID_56 = 2131493074;
		@IdRes
		public static final int ID_57 = 2131492917;
		@IdRes
		public static final int ID_58 = 2131493000;
		@IdRes
		public static final int ID_59 = 2131493002;
		@IdRes
		public static final int ID_60 = 2131493060;
		@IdRes
		public static final int ID_61 = 2131492981;
		@IdRes
		public static final int ID_62 = 2131492866;
		@IdRes
		public static final int ID_63 = 2131493029;
		@IdRes
		public static final int ID_64 = 2131492976;
		@IdRes
		public static final int ID_65 = 2131493083;
		@IdRes
		public static final int ID_66 = 2131492967;
		@IdRes
		public static final int ID_67 = 2131492921;
		@IdRes
		public static final int ID_68 = 2131492893;
		@IdRes
		public static final int ID_69 = 2131492874;
		@IdRes
		public static final int ID_70 = 2131493087;
		@IdRes
		public static final int ID_71 = 2131492947;
		@IdRes
		public static final int ID_72 = 2131492989;
		@IdRes
		public static final int ID_73 = 2131492970;
		@IdRes
		public static final int ID_74 = 2131492875;
		@IdRes
		public static final int ID_75 = 2131493113;
		@IdRes
		public static final int ID_76 = 2131492962;
		@IdRes
		public static final int ID_77 = 2131493026;
		@IdRes
		public static final int ID_78 = 2131493085;
		@IdRes
		public static final int ID_79 = 2131493038;
		@IdRes
		public static final int ID_80 = 2131493108;
		@IdRes
		public static final int ID_81 = 2131492883;
		@IdRes
		public static final int ID_82 = 2131492896;
		@IdRes
		public static final int ID_83 = 2131492895;
		@IdRes
		public static final int ID_84 = 2131493014;
		@IdRes
		public static final int ID_85 = 2131492972;
		@IdRes
		public static final int ID_86 = 2131493010;
		@IdRes
		public static final int ID_87 = 2131493093;
		@IdRes
		public static final int ID_88 = 2131493013;
		@IdRes
		public static final int ID_89 = 2131492897;
		@IdRes
		public static final int ID_90 = 2131492951;
		@IdRes
		public static final int ID_91 = 2131492963;
		@IdRes
		public static final int ID_92 = 2131493104;
		@IdRes
		public static final int ID_93 = 2131492923;
		@IdRes
		public static final int ID_94 = 2131493064;
		@IdRes
		public static final int ID_95 = 2131493091;
		@IdRes
		public static final int ID_96 = 2131492886;
		@IdRes
		public static final int ID_97 = 2131493054;
		@IdRes
		public static final int ID_98 = 2131492910;
		@IdRes
		public static final int ID_99 = 2131492961;
		@IdRes
		public static final int ID_100 = 2131492903;
		@IdRes
		public static final int ID_101 = 2131492888;
		@IdRes
		public static final int ID_102 = 2131492901;
		@IdRes
		public static final int ID_103 = 2131493045;
		@IdRes
		public static final int ID_104 = 2131492879;
		@IdRes
		public static final int ID_105 = 2131493062;
		@IdRes
		public static final int ID_106 = 2131493080;
		@IdRes
		public static final int ID_107 = 2131493101;
		@IdRes
		public static final int ID_108 = 2131492913;
		@IdRes
		public static final int ID_109 = 2131493070;
		@IdRes
		public static final int ID_110 = 2131492959;
		@IdRes
		public static final int ID_111 = 2131493061;
		@IdRes
		public static final int ID_112 = 2131492977;
		@IdRes
		public static final int ID_113 = 2131493114;
		@IdRes
		public static final int ID_114 = 2131493090;
		@IdRes
		public static final int ID_115 = 2131492991;
		@IdRes
		public static final int ID_116 = 2131493123;
		@IdRes
		public static final int ID_117 = 2131493016;
		@IdRes
		public static final int ID_118 = 2131493088;
		@IdRes
		public static final int ID_119 = 2131493082;
		@IdRes
		public static final int ID_120 = 2131492987;
		@IdRes
		public static final int ID_121 = 2131492899;
		@IdRes
		public static final int ID_122 = 2131493021;
		@IdRes
		public static final int ID_123 = 2131493068;
		@IdRes
		public static final int ID_124 = 2131493111;
		@IdRes
		public static final int ID_125 = 2131492986;
		@IdRes
		public static final int ID_126 = 2131493118;
		@IdRes
		public static final int ID_127 = 2131493089;
		@IdRes
		public static final int ID_128 = 2131493004;
		@IdRes
		public static final int ID_129 = 2131492870;
		@IdRes
		public static final int ID_130 = 2131492871;
		@IdRes
		public static final int ID_131 = 2131492936;
		@IdRes
		public static final int ID_132 = 2131492865;
		@IdRes
		public static final int ID_133 = 2131492957;
		@IdRes
		public static final int ID_134 = 2131492891;
		@IdRes
		public static final int ID_135 = 2131493042;
		@IdRes
		public static final int ID_136 = 2131492904;
		@IdRes
		public static final int ID_137 = 2131492877;
		@IdRes
		public static final int ID_138 = 2131493036;
		@IdRes
		public static final int ID_139 = 2131493025;
		@IdRes
		public static final int ID_140 = 2131493095;
		@IdRes
		public static final int ID_141 = 2131492965;
		@IdRes
		public static final int ID_142 = 2131493059;
		@IdRes
		public static final int ID_143 = 2131493046;
		@IdRes
		public static final int ID_144 = 2131493040;
		@IdRes
		public static final int ID_145 = 2131492973;
		@IdRes
		public static final int ID_146 = 2131493066;
		@IdRes
		public static final int ID_147 = 2131492938;
		@IdRes
		public static final int ID_148 = 2131492869;
		@IdRes
		public static final int ID_149 = 2131492905;
		@IdRes
		public static final int ID_150 = 2131493094;
		@IdRes
		public static final int ID_151 = 2131493043;
		@IdRes
		public static final int ID_152 = 2131493081;
		@IdRes
		public static final int ID_153 = 2131492982;
		@IdRes
		public static final int ID_154 = 2131492975;
		@IdRes
		public static final int ID_155 = 2131492892;
		@IdRes
		public static final int ID_156 = 2131492995;
		@IdRes
		public static final int ID_157 = 2131492958;
		@IdRes
		public static final int ID_158 = 2131492937;
		@IdRes
		public static final int ID_159 = 2131492926;
		@IdRes
		public static final int ID_160 = 2131492894;
		@IdRes
		public static final int ID_161 = 2131493121;
		@IdRes
		public static final int ID_162 = 2131493116;
		@IdRes
		public static final int ID_163 = 2131492889;
		@IdRes
		public static final int ID_164 = 2131493072;
		@IdRes
		public static final int ID_165 = 2131492943;
		@IdRes
		public static final int ID_166 = 2131492906;
		@IdRes
		public static final int ID_167 = 2131493110;
		@IdRes
		public static final int ID_168 = 2131493003;
		@IdRes
		public static final int ID_169 = 2131492885;
		@IdRes
		public static final int ID_170 = 2131492909;
		@IdRes
		public static final int ID_171 = 2131492887;
		@IdRes
		public static final int ID_172 = 2131492956;
		@IdRes
		public static final int ID_173 = 2131492902;
		@IdRes
		public static final int ID_174 = 2131493032;
		@IdRes
		public static final int ID_175 = 2131492968;
		@IdRes
		public static final int ID_176 = 2131493057;
		@IdRes
		public static final int ID_177 = 2131492974;
		@IdRes
		public static final int ID_178 = 2131492985;
		@IdRes
		public static final int ID_179 = 2131492994;
		@IdRes
		public static final int ID_180 = 2131492919;
		@IdRes
		public static final int ID_181 = 2131492966;
		@IdRes
		public static final int ID_182 = 2131492868;
		@IdRes
		public static final int ID_183 = 2131492969;
		@IdRes
		public static final int ID_184 = 2131492876;
		@IdRes
		public static final int ID_185 = 2131492932;
		@IdRes
		public static final int ID_186 = 2131492993;
		@IdRes
		public static final int ID_187 = 2131493005;
		@IdRes
		public static final int ID_188 = 2131493077;
		@IdRes
		public static final int ID_189 = 2131493023;
		@IdRes
		public static final int ID_190 = 2131492918;
		@IdRes
		public static final int ID_191 = 2131492878;
		@IdRes
		public static final int ID_192 = 2131492960;
		@IdRes
		public static final int ID_193 = 2131492979;
		@IdRes
		public static final int ID_194 = 2131493102;
		@IdRes
		public static final int ID_195 = 2131492890;
		@IdRes
		public static final int ID_196 = 2131492999;
		@IdRes
		public static final int ID_197 = 2131493044;
		@IdRes
		public static final int ID_198 = 2131493019;
		@IdRes
		public static final int ID_199 = 2131493047;
		@IdRes
		public static final int ID_200 = 2131493007;
		@IdRes
		public static final int ID_201 = 2131493109;
		@IdRes
		public static final int ID_202 = 2131492939;
		@IdRes
		public static final int ID_203 = 2131492942;
		@IdRes
		public static final int ID_204 = 2131492935;
		@IdRes
		public static final int ID_205 = 2131493008;
		@IdRes
		public static final int ID_206 = 2131493012;
		@IdRes
		public static final int ID_207 = 2131493052;
		@IdRes
		public static final int ID_208 = 2131493006;
		@IdRes
		public static final int ID_209 = 2131492944;
		@IdRes
		public static final int ID_210 = 2131493124;
		@IdRes
		public static final int ID_211 = 2131493119;
		@IdRes
		public static final int ID_212 = 2131493056;
		@IdRes
		public static final int ID_213 = 2131492983;
		@IdRes
		public static final int ID_214 = 2131493120;
		@IdRes
		public static final int ID_215 = 2131492900;
		@IdRes
		public static final int ID_216 = 2131492924;
		@IdRes
		public static final int ID_217 = 2131492952;
		@IdRes
		public static final int ID_218 = 2131492997;
		@IdRes
		public static final int ID_219 = 2131493105;
		@IdRes
		public static final int ID_220 = 2131492931;
		@IdRes
		public static final int ID_221 = 2131492948;
		@IdRes
		public static final int ID_222 = 2131493079;
		@IdRes
		public static final int ID_223 = 2131493125;
		@IdRes
		public static final int ID_224 = 2131493050;
		@IdRes
		public static final int ID_225 = 2131493122;
		@IdRes
		public static final int ID_226 = 2131492940;
		@IdRes
		public static final int ID_227 = 2131493086;
		@IdRes
		public static final int ID_228 = 2131492949;
		@IdRes
		public static final int ID_229 = 2131493103;
		@IdRes
		public static final int ID_230 = 2131492996;
		@IdRes
		public static final int ID_231 = 2131492971;
		@IdRes
		public static final int ID_232 = 2131492941;
		@IdRes
		public static final int ID_233 = 2131493015;
		@IdRes
		public static final int ID_234 = 2131493092;
		@IdRes
		public static final int ID_235 = 2131492992;
		@IdRes
		public static final int ID_236 = 2131492911;
		@IdRes
		public static final int ID_237 = 2131493031;
		@IdRes
		public static final int ID_238 = 2131492881;
		@IdRes
		public static final int ID_239 = 2131493065;
		@IdRes
		public static final int ID_240 = 2131493018;
		@IdRes
		public static final int ID_241 = 2131492914;
		@IdRes
		public static final int ID_242 = 2131492953;
		@IdRes
		public static final int ID_243 = 2131492882;
		@IdRes
		public static final int ID_244 = 2131492912;
		@IdRes
		public static final int ID_245 = 2131492950;
		@IdRes
		public static final int ID_246 = 2131493024;
		@IdRes
		public static final int ID_247 = 2131493063;
		@IdRes
		public static final int ID_248 = 2131492915;
		@IdRes
		public static final int ID_249 = 2131493049;
		@IdRes
		public static final int ID_250 = 2131492920;
		@IdRes
		public static final int ID_251 = 2131492927;
		@IdRes
		public static final int ID_252 = 2131492898;
		@IdRes
		public static final int ID_253 = 2131493076;
		@IdRes
		public static final int ID_254 = 2131492933;
		@IdRes
		public static final int ID_255 = 2131493096;
		@IdRes
		public static final int ID_256 = 2131492867;
		@IdRes
		public static final int ID_257 = 2131493075;
		@IdRes
		public static final int ID_258 = 2131493020;
		@IdRes
		public static final int ID_259 = 2131492984;
		@IdRes
		public static final int ID_260 = 2131493071;
		/**
		 * View.getId() returns View.NO_ID (-1) for a view without an ID, which matches none of
		 * these constants. Because they are final, click handlers can switch on v.getId() with
		 * these as case labels.
		 */
		@IdRes
		public static final int ID_261 = 2131492955;
	}


	public static final class Drawables {
		/**
		 * Drawable resource IDs, loaded with ContextCompat.getDrawable or passed to setters such
		 * as ImageView.setImageResource. An ID missing from the packaged table throws
		 * Resources.NotFoundException.
		 */
		@DrawableRes
		public static final int DRAWABLE_1 = 2131296308;
		/**
		 * Drawables loaded from one resource share constant state. Changing the alpha or tint of
		 * one instance without calling mutate() first can therefore change every other view
		 * showing the same drawable.
		 */
		@DrawableRes
		public static final int DRAWABLE_2 = 2131296317;
		/**
		 * setBackgroundResource(0) removes a view's background instead of failing, which is how a
		 * background set from one of these IDs is cleared.
		 */
		@DrawableRes
		public static final int DRAWABLE_3 = 2131296372;
		@DrawableRes
		public static final int DRAWABLE_4 = 2131296382;
		/**
		 * Vector drawables on older API levels should be loaded through
		 * AppCompatResources.getDrawable, because the plain framework loader cannot inflate every
		 * vector format there.
		 */
		@DrawableRes
		public static final int DRAWABLE_5 = 2131296337;
		@DrawableRes
		public static final int DRAWABLE_6 = 2131296390;
		@DrawableRes
		public static final int DRAWABLE_7 = 2131296370;
		@DrawableRes
		public static final int DRAWABLE_8 = 2131296403;
		@DrawableRes
		public static final int DRAWABLE_9 = 2131296272;
		@DrawableRes
		public static final int DRAWABLE_10 = 2131296299;
		@DrawableRes
		public static final int DRAWABLE_11 = 2131296300;
		@DrawableRes
		public static final int DRAWABLE_12 = 2131296338;
		@DrawableRes
		public static final int DRAWABLE_13 = 2131296326;
		@DrawableRes
		public static final int DRAWABLE_14 = 2131296264;
		@DrawableRes
		public static final int DRAWABLE_15 = 2131296265;
		@DrawableRes
		public static final int DRAWABLE_16 = 2131296320;
		@DrawableRes
		public static final int DRAWABLE_17 = 2131296401;
		@DrawableRes
		public static final int DRAWABLE_18 = 2131296322;
		@DrawableRes
		public static final int DRAWABLE_19 = 2131296356;
		@DrawableRes
		public static final int DRAWABLE_20 = 2131296393;
		@DrawableRes
		public static final int DRAWABLE_21 = 2131296321;
		@DrawableRes
		public static final int DRAWABLE_22 = 2131296409;
		@DrawableRes
		public static final int DRAWABLE_23 = 2131296276;
		@DrawableRes
		public static final int DRAWABLE_24 = 2131296314;
		@DrawableRes
		public static final int DRAWABLE_25 = 2131296346;
		@DrawableRes
		public static final int DRAWABLE_26 = 2131296380;
		@DrawableRes
		public static final int DRAWABLE_27 = 2131296309;
		@DrawableRes
		public static final int DRAWABLE_28 = 2131296392;
		@DrawableRes
		public static final int DRAWABLE_29 = 2131296394;
		@DrawableRes
		public static final int DRAWABLE_30 = 2131296373;
		@DrawableRes
		public static final int DRAWABLE_31 = 2131296258;
		@DrawableRes
		public static final int DRAWABLE_32 = 2131296368;
		@DrawableRes
		public static final int DRAWABLE_33 = 2131296359;
		@DrawableRes
		public static final int DRAWABLE_34 = 2131296313;
		@DrawableRes
		public static final int DRAWABLE_35 = 2131296285;
		@DrawableRes
		public static final int DRAWABLE_36 = 2131296266;
		@DrawableRes
		public static final int DRAWABLE_37 = 2131296339;
		@DrawableRes
		public static final int DRAWABLE_38 = 2131296381;
		@DrawableRes
		public static final int DRAWABLE_39 = 2131296362;
		@DrawableRes
		public static final int DRAWABLE_40 = 2131296267;
		@DrawableRes
		public static final int DRAWABLE_41 = 2131296354;
		@DrawableRes
		public static final int DRAWABLE_42 = 2131296275;
		@DrawableRes
		public static final int DRAWABLE_43 = 2131296288;
		@DrawableRes
		public static final int DRAWABLE_44 = 2131296287;
		@DrawableRes
		public static final int DRAWABLE_45 = 2131296406;
		@DrawableRes
		public static final int DRAWABLE_46 = 2131296364;
		@DrawableRes
		public static final int DRAWABLE_47 = 2131296402;
		@DrawableRes
		public static final int DRAWABLE_48 = 2131296405;
		@DrawableRes
		public static final int DRAWABLE_49 = 2131296289;
		@DrawableRes
		public static final int DRAWABLE_50 = 2131296343;
		@DrawableRes
		public static final int DRAWABLE_51 = 2131296355;
		@DrawableRes
		public static final int DRAWABLE_52 = 2131296315;
		@DrawableRes
		public static final int DRAWABLE_53 = 2131296278;
		@DrawableRes
		public static final int DRAWABLE_54 = 2131296302;
		@DrawableRes
		public static final int DRAWABLE_55 = 2131296353;
		@DrawableRes
		public static final int DRAWABLE_56 = 2131296295;
		@DrawableRes
		public static final int DRAWABLE_57 = 2131296280;
		@DrawableRes
		public static final int DRAWABLE_58 = 2131296293;
		@DrawableRes
		public static final int DRAWABLE_59 = 2131296271;
		@DrawableRes
		public static final int DRAWABLE_60 = 2131296305;
		@DrawableRes
		public static final int DRAWABLE_61 = 2131296351;
		@DrawableRes
		public static final int DRAWABLE_62 = 2131296369;
		@DrawableRes
		public static final int DRAWABLE_63 = 2131296383;
		@DrawableRes
		public static final int DRAWABLE_64 = 2131296408;
		@DrawableRes
		public static final int DRAWABLE_65 = 2131296379;
		@DrawableRes
		public static final int DRAWABLE_66 = 2131296291;
		@DrawableRes
		public static final int DRAWABLE_67 = 2131296378;
		@DrawableRes
		public static final int DRAWABLE_68 = 2131296396;
		@DrawableRes
		public static final int DRAWABLE_69 = 2131296262;
		@DrawableRes
		public static final int DRAWABLE_70 = 2131296263;
		@DrawableRes
		public static final int DRAWABLE_71 = 2131296328;
		@DrawableRes
		public static final int DRAWABLE_72 = 2131296257;
		@DrawableRes
		public static final int DRAWABLE_73 = 2131296349;
		@DrawableRes
		public static final int DRAWABLE_74 = 2131296283;
		@DrawableRes
		public static final int DRAWABLE_75 = 2131296296;
		@DrawableRes
		public static final int DRAWABLE_76 = 2131296269;
		@DrawableRes
		public static final int DRAWABLE_77 = 2131296357;
		@DrawableRes
		public static final int DRAWABLE_78 = 2131296365;
		@DrawableRes
		public static final int DRAWABLE_79 = 2131296330;
		@DrawableRes
		public static final int DRAWABLE_80 = 2131296261;
		@DrawableRes
		public static final int DRAWABLE_81 = 2131296297;
		@DrawableRes
		public static final int DRAWABLE_82 = 2131296374;
		@DrawableRes
		public static final int DRAWABLE_83 = 2131296367;
		@DrawableRes
		public static final int DRAWABLE_84 = 2131296284;
		@DrawableRes
		public static final int DRAWABLE_85 = 2131296387;
		@DrawableRes
		public static final int DRAWABLE_86 = 2131296350;
		@DrawableRes
		public static final int DRAWABLE_87 = 2131296329;
		@DrawableRes
		public static final int DRAWABLE_88 = 2131296318;
		@DrawableRes
		public static final int DRAWABLE_89 = 2131296286;
		@DrawableRes
		public static final int DRAWABLE_90 = 2131296281;
		@DrawableRes
		public static final int DRAWABLE_91 = 2131296335;
		@DrawableRes
		public static final int DRAWABLE_92 = 2131296298;
		@DrawableRes
		public static final int DRAWABLE_93 = 2131296395;
		@DrawableRes
		public static final int DRAWABLE_94 = 2131296277;
		@DrawableRes
		public static final int DRAWABLE_95 = 2131296301;
		@DrawableRes
		public static final int DRAWABLE_96 = 2131296279;
		@DrawableRes
		public static final int DRAWABLE_97 = 2131296348;
		@DrawableRes
		public static final int DRAWABLE_98 = 2131296294;
		@DrawableRes
		public static final int DRAWABLE_99 = 2131296360;
		@DrawableRes
		public static final int DRAWABLE_100 = 2131296366;
		@DrawableRes
		public static final int DRAWABLE_101 = 2131296377;
		@DrawableRes
		public static final int DRAWABLE_102 = 2131296386;
		@DrawableRes
		public static final int DRAWABLE_103 = 2131296311;
		@DrawableRes
		public static final int DRAWABLE_104 = 2131296358;
		@DrawableRes
		public static final int DRAWABLE_105 = 2131296260;
		@DrawableRes
		public static final int DRAWABLE_106 = 2131296361;
		@DrawableRes
		public static final int DRAWABLE_107 = 2131296268;
		@DrawableRes
		public static final int DRAWABLE_108 = 2131296324;
		@DrawableRes
		public static final int DRAWABLE_109 = 2131296385;
		@DrawableRes
		public static final int DRAWABLE_110 = 2131296397;
		@DrawableRes
		public static final int DRAWABLE_111 = 2131296310;
		@DrawableRes
		public static final int DRAWABLE_112 = 2131296270;
		@DrawableRes
		public static final int DRAWABLE_113 = 2131296352;
		@DrawableRes
		public static final int DRAWABLE_114 = 2131296371;
		@DrawableRes
		public static final int DRAWABLE_115 = 2131296282;
		@DrawableRes
		public static final int DRAWABLE_116 = 2131296391;
		@DrawableRes
		public static final int DRAWABLE_117 = 2131296411;
		@DrawableRes
		public static final int DRAWABLE_118 = 2131296399;
		@DrawableRes
		public static final int DRAWABLE_119 = 2131296331;
		@DrawableRes
		public static final int DRAWABLE_120 = 2131296334;
		@DrawableRes
		public static final int DRAWABLE_121 = 2131296327;
		@DrawableRes
		public static final int DRAWABLE_122 = 2131296400;
		@DrawableRes
		public static final int DRAWABLE_123 = 2131296404;
		@DrawableRes
		public static final int DRAWABLE_124 = 2131296398;
		@DrawableRes
		public static final int DRAWABLE_125 = 2131296336;
		@DrawableRes
		public static final int DRAWABLE_126 = 2131296375;
		@DrawableRes
		public static final int DRAWABLE_127 = 2131296292;
		@DrawableRes
		public static final int DRAWABLE_128 = 2131296316;
		@DrawableRes
		public static final int DRAWABLE_129 = 2131296344;
		@DrawableRes
		public static final int DRAWABLE_130 = 2131296389;
		@DrawableRes
		public static final int DRAWABLE_131 = 2131296323;
		@DrawableRes
		public static final int DRAWABLE_132 = 2131296340;
		@DrawableRes
		public static final int DRAWABLE_133 = 2131296332;
		@DrawableRes
		public static final int DRAWABLE_134 = 2131296341;
		@DrawableRes
		public static final int DRAWABLE_135 = 2131296388;
		@DrawableRes
		public static final int DRAWABLE_136 = 2131296363;
		@DrawableRes
		public static final int DRAWABLE_137 = 2131296333;
		@DrawableRes
		public static final int DRAWABLE_138 = 2131296407;
		@DrawableRes
		public static final int DRAWABLE_139 = 2131296384;
		@DrawableRes
		public static final int DRAWABLE_140 = 2131296303;
		@DrawableRes
		public static final int DRAWABLE_141 = 2131296273;
		@DrawableRes
		public static final int DRAWABLE_142 = 2131296410;
		@DrawableRes
		public static final int DRAWABLE_143 = 2131296306;
		@DrawableRes
		public static final int DRAWABLE_144 = 2131296345;
		@DrawableRes
		public static final int DRAWABLE_145 = 2131296274;
		@DrawableRes
		public static final int DRAWABLE_146 = 2131296304;
		@DrawableRes
		public static final int DRAWABLE_147 = 2131296342;
		@DrawableRes
		public static final int DRAWABLE_148 = 2131296307;
		@DrawableRes
		public static final int DRAWABLE_149 = 2131296312;
		@DrawableRes
		public static final int DRAWABLE_150 = 2131296319;
		@DrawableRes
		public static final int DRAWABLE_151 = 2131296290;
		@DrawableRes
		public static final int DRAWABLE_152 = 2131296325;
		@DrawableRes
		public static final int DRAWABLE_153 = 2131296259;
		@DrawableRes
		public static final int DRAWABLE_154 = 2131296412;
		@DrawableRes
		public static final int DRAWABLE_155 = 2131296376;
		/**
		 * setCompoundDrawablesWithIntrinsicBounds(int, int, int, int) takes these IDs, with 0 in
		 * any position meaning no drawable on that side.
		 */
		@DrawableRes
		public static final int DRAWABLE_156 = 2131296347;
	}


	public static final class Dimens {
		/**
		 * Dimension resource IDs. getDimension returns exact float pixels, getDimensionPixelSize
		 * rounds and keeps nonzero values at least one pixel, and getDimensionPixelOffset
		 * truncates. At density 2.625, a 3dp value is 7.875px, so the size is 8 and the offset is
		 * 7; at density 1, a 0.3dp value gives a size of 1 but an offset of 0.
		 */
		@DimenRes
		public static final int DIMEN_1 = 2131230772;
		/**
		 * Values come back in pixels, and TextView.setTextSize(float) reads its argument as sp. A
		 * 16sp dimen at scale 2 returns 32.0 from getDimension; passing that to setTextSize(32f)
		 * gives 64px text, so it must be setTextSize(TypedValue.COMPLEX_UNIT_PX, value).
		 */
		@DimenRes
		public static final int DIMEN_2 = 2131230781;
		/**
		 * Rounding each part separately adds up error. Three 1.5px gaps read with
		 * getDimensionPixelSize come to 2 + 2 + 2 = 6px, while summing getDimension values gives
		 * 4.5 and Math.round gives 5.
		 */
		@DimenRes
		public static final int DIMEN_3 = 2131230836;
		@DimenRes
		public static final int DIMEN_4 = 2131230846;
		@DimenRes
		public static final int DIMEN_5 = 2131230801;
		@DimenRes
		public static final int DIMEN_6 = 2131230834;
		@DimenRes
		public static final int DIMEN_7 = 2131230736;
		@DimenRes
		public static final int DIMEN_8 = 2131230763;
		@DimenRes
		public static final int DIMEN_9 = 2131230764;
		@DimenRes
		public static final int DIMEN_10 = 2131230802;
		@DimenRes
		public static final int DIMEN_11 = 2131230790;
		@DimenRes
		public static final int DIMEN_12 = 2131230728;
		@DimenRes
		public static final int DIMEN_13 = 2131230729;
		@DimenRes
		public static final int DIMEN_14 = 2131230784;
		@DimenRes
		public static final int DIMEN_15 = 2131230786;
		@DimenRes
		public static final int DIMEN_16 = 2131230820;
		@DimenRes
		public static final int DIMEN_17 = 2131230785;
		@DimenRes
		public static final int DIMEN_18 = 2131230740;
		@DimenRes
		public static final int DIMEN_19 = 2131230778;
		@DimenRes
		public static final int DIMEN_20 = 2131230810;
		@DimenRes
		public static final int DIMEN_21 = 2131230844;
		@DimenRes
		public static final int DIMEN_22 = 2131230773;
		@DimenRes
		public static final int DIMEN_23 = 2131230837;
		@DimenRes
		public static final int DIMEN_24 = 2131230722;
		@DimenRes
		public static final int DIMEN_25 = 2131230832;
		@DimenRes
		public static final int DIMEN_26 = 2131230823;
		@DimenRes
		public static final int DIMEN_27 = 2131230777;
		@DimenRes
		public static final int DIMEN_28 = 2131230749;
		@DimenRes
		public static final int DIMEN_29 = 2131230730;
		@DimenRes
		public static final int DIMEN_30 = 2131230803;
		@DimenRes
		public static final int DIMEN_31 = 2131230845;
		@DimenRes
		public static final int DIMEN_32 = 2131230826;
		@DimenRes
		public static final int DIMEN_33 = 2131230731;
		@DimenRes
		public static final int DIMEN_34 = 2131230818;
		@DimenRes
		public static final int DIMEN_35 = 2131230739;
		@DimenRes
		public static final int DIMEN_36 = 2131230752;
		@DimenRes
		public static final int DIMEN_37 = 2131230751;
		@DimenRes
		public static final int DIMEN_38 = 2131230828;
		@DimenRes
		public static final int DIMEN_39 = 2131230753;
		@DimenRes
		public static final int DIMEN_40 = 2131230807;
		@DimenRes
		public static final int DIMEN_41 = 2131230819;
		@DimenRes
		public static final int DIMEN_42 = 2131230779;
		@DimenRes
		public static final int DIMEN_43 = 2131230742;
		@DimenRes
		public static final int DIMEN_44 = 2131230766;
		@DimenRes
		public static final int DIMEN_45 = 2131230817;
		@DimenRes
		public static final int DIMEN_46 = 2131230759;
		@DimenRes
		public static final int DIMEN_47 = 2131230744;
		@DimenRes
		public static final int DIMEN_48 = 2131230757;
		@DimenRes
		public static final int DIMEN_49 = 2131230735;
		@DimenRes
		public static final int DIMEN_50 = 2131230769;
		@DimenRes
		public static final int DIMEN_51 = 2131230815;
		@DimenRes
		public static final int DIMEN_52 = 2131230833;
		@DimenRes
		public static final int DIMEN_53 = 2131230847;
		@DimenRes
		public static final int DIMEN_54 = 2131230843;
		@DimenRes
		public static final int DIMEN_55 = 2131230755;
		@DimenRes
		public static final int DIMEN_56 = 2131230842;
		@DimenRes
		public static final int DIMEN_57 = 2131230726;
		@DimenRes
		public static final int DIMEN_58 = 2131230727;
		@DimenRes
		public static final int DIMEN_59 = 2131230792;
		@DimenRes
		public static final int DIMEN_60 = 2131230721;
		@DimenRes
		public static final int DIMEN_61 = 2131230813;
		@DimenRes
		public static final int DIMEN_62 = 2131230747;
		@DimenRes
		public static final int DIMEN_63 = 2131230760;
		@DimenRes
		public static final int DIMEN_64 = 2131230733;
		@DimenRes
		public static final int DIMEN_65 = 2131230821;
		@DimenRes
		public static final int DIMEN_66 = 2131230829;
		@DimenRes
		public static final int DIMEN_67 = 2131230794;
		@DimenRes
		public static final int DIMEN_68 = 2131230725;
		@DimenRes
		public static final int DIMEN_69 = 2131230761;
		@DimenRes
		public static final int DIMEN_70 = 2131230838;
		@DimenRes
		public static final int DIMEN_71 = 2131230831;
		@DimenRes
		public static final int DIMEN_72 = 2131230748;
		@DimenRes
		public static final int DIMEN_73 = 2131230814;
		@DimenRes
		public static final int DIMEN_74 = 2131230793;
		@DimenRes
		public static final int DIMEN_75 = 2131230782;
		@DimenRes
		public static final int DIMEN_76 = 2131230750;
		@DimenRes
		public static final int DIMEN_77 = 2131230745;
		@DimenRes
		public static final int DIMEN_78 = 2131230799;
		@DimenRes
		public static final int DIMEN_79 = 2131230762;
		@DimenRes
		public static final int DIMEN_80 = 2131230741;
		@DimenRes
		public static final int DIMEN_81 = 2131230765;
		@DimenRes
		public static final int DIMEN_82 = 2131230743;
		@DimenRes
		public static final int DIMEN_83 = 2131230812;
		@DimenRes
		public static final int DIMEN_84 = 2131230758;
		@DimenRes
		public static final int DIMEN_85 = 2131230824;
		@DimenRes
		public static final int DIMEN_86 = 2131230830;
		@DimenRes
		public static final int DIMEN_87 = 2131230841;
		@DimenRes
		public static final int DIMEN_88 = 2131230775;
		@DimenRes
		public static final int DIMEN_89 = 2131230822;
		@DimenRes
		public static final int DIMEN_90 = 2131230724;
		@DimenRes
		public static final int DIMEN_91 = 2131230825;
		@DimenRes
		public static final int DIMEN_92 = 2131230732;
		@DimenRes
		public static final int DIMEN_93 = 2131230788;
		@DimenRes
		public static final int DIMEN_94 = 2131230849;
		@DimenRes
		public static final int DIMEN_95 = 2131230774;
		@DimenRes
		public static final int DIMEN_96 = 2131230734;
		@DimenRes
		public static final int DIMEN_97 = 2131230816;
		@DimenRes
		public static final int DIMEN_98 = 2131230835;
		@DimenRes
		public static final int DIMEN_99 = 2131230746;
		@DimenRes
		public static final int DIMEN_100 = 2131230795;
		@DimenRes
		public static final int DIMEN_101 = 2131230798;
		@DimenRes
		public static final int DIMEN_102 = 2131230791;
		@DimenRes
		public static final int DIMEN_103 = 2131230800;
		@DimenRes
		public static final int DIMEN_104 = 2131230839;
		@DimenRes
		public static final int DIMEN_105 = 2131230756;
		@DimenRes
		public static final int DIMEN_106 = 2131230780;
		@DimenRes
		public static final int DIMEN_107 = 2131230808;
		@DimenRes
		public static final int DIMEN_108 = 2131230787;
		@DimenRes
		public static final int DIMEN_109 = 2131230804;
		@DimenRes
		public static final int DIMEN_110 = 2131230796;
		@DimenRes
		public static final int DIMEN_111 = 2131230805;
		@DimenRes
		public static final int DIMEN_112 = 2131230827;
		@DimenRes
		public static final int DIMEN_113 = 2131230797;
		@DimenRes
		public static final int DIMEN_114 = 2131230848;
		@DimenRes
		public static final int DIMEN_115 = 2131230767;
		@DimenRes
		public static final int DIMEN_116 = 2131230737;
		@DimenRes
		public static final int DIMEN_117 = 2131230770;
		@DimenRes
		public static final int DIMEN_118 = 2131230809;
		@DimenRes
		public static final int DIMEN_119 = 2131230738;
		@DimenRes
		public static final int DIMEN_120 = 2131230768;
		@DimenRes
		public static final int DIMEN_121 = 2131230806;
		@DimenRes
		public static final int DIMEN_122 = 2131230771;
		@DimenRes
		public static final int DIMEN_123 = 2131230776;
		@DimenRes
		public static final int DIMEN_124 = 2131230783;
		@DimenRes
		public static final int DIMEN_125 = 2131230754;
		@DimenRes
		public static final int DIMEN_126 = 2131230789;
		@DimenRes
		public static final int DIMEN_127 = 2131230723;
		@DimenRes
		public static final int DIMEN_128 = 2131230840;
		/**
		 * Dimensions can resolve differently per screen-size or density qualifier, so pixel values
		 * read from these IDs apply only to the configuration that was active when they were read.
		 */
		@DimenRes
		public static final int DIMEN_129 = 2131230811;
	}


	public static final class Colors {
		/**
		 * Color resource IDs. ContextCompat.getColor returns one packed ARGB int, and for a
		 * resource that is a color selector it returns only the default color; getColorStateList
		 * keeps the per-state colors.
		 */
		@ColorRes
		public static final int COLOR_1 = 2131099700;
		/**
		 * Color.alpha of the returned int gives the top byte, where 0 is fully transparent and 255
		 * is opaque. An alpha of 128 draws the color at about half opacity over what lies beneath.
		 */
		@ColorRes
		public static final int COLOR_2 = 2131099709;
		/**
		 * A color resource that refers to a theme attribute resolves only through a theme.
		 * ContextCompat.getColor supplies the context's theme on API 23 and above, so the same ID
		 * can yield different colors in differently themed contexts.
		 */
		@ColorRes
		public static final int COLOR_3 = 2131099729;
		@ColorRes
		public static final int COLOR_4 = 2131099664;
		@ColorRes
		public static final int COLOR_5 = 2131099691;
		@ColorRes
		public static final int COLOR_6 = 2131099692;
		@ColorRes
		public static final int COLOR_7 = 2131099730;
		@ColorRes
		public static final int COLOR_8 = 2131099718;
		@ColorRes
		public static final int COLOR_9 = 2131099656;
		@ColorRes
		public static final int COLOR_10 = 2131099657;
		@ColorRes
		public static final int COLOR_11 = 2131099712;
		@ColorRes
		public static final int COLOR_12 = 2131099714;
		@ColorRes
		public static final int COLOR_13 = 2131099713;
		@ColorRes
		public static final int COLOR_14 = 2131099668;
		@ColorRes
		public static final int COLOR_15 = 2131099706;
		@ColorRes
		public static final int COLOR_16 = 2131099738;
		@ColorRes
		public static final int COLOR_17 = 2131099701;
		@ColorRes
		public static final int COLOR_18 = 2131099650;
		@ColorRes
		public static final int COLOR_19 = 2131099705;
		@ColorRes
		public static final int COLOR_20 = 2131099677;
		@ColorRes
		public static final int COLOR_21 = 2131099658;
		@ColorRes
		public static final int COLOR_22 = 2131099731;
		@ColorRes
		public static final int COLOR_23 = 2131099659;
		@ColorRes
		public static final int COLOR_24 = 2131099667;
		@ColorRes
		public static final int COLOR_25 = 2131099680;
		@ColorRes
		public static final int COLOR_26 = 2131099679;
		@ColorRes
		public static final int COLOR_27 = 2131099681;
		@ColorRes
		public static final int COLOR_28 = 2131099735;
		@ColorRes
		public static final int COLOR_29 = 2131099707;
		@ColorRes
		public static final int COLOR_30 = 2131099670;
		@ColorRes
		public static final int COLOR_31 = 2131099694;
		@ColorRes
		public static final int COLOR_32 = 2131099687;
		@ColorRes
		public static final int COLOR_33 = 2131099672;
		@ColorRes
		public static final int COLOR_34 = 2131099685;
		@ColorRes
		public static final int COLOR_35 = 2131099663;
		@ColorRes
		public static final int COLOR_36 = 2131099697;
		@ColorRes
		public static final int COLOR_37 = 2131099683;
		@ColorRes
		public static final int COLOR_38 = 2131099654;
		@ColorRes
		public static final int COLOR_39 = 2131099655;
		@ColorRes
		public static final int COLOR_40 = 2131099720;
		@ColorRes
		public static final int COLOR_41 = 2131099649;
		@ColorRes
		public static final int COLOR_42 = 2131099741;
		@ColorRes
		public static final int COLOR_43 = 2131099675;
		@ColorRes
		public static final int COLOR_44 = 2131099688;
		@ColorRes
		public static final int COLOR_45 = 2131099661;
		@ColorRes
		public static final int COLOR_46 = 2131099722;
		@ColorRes
		public static final int COLOR_47 = 2131099653;
		@ColorRes
		public static final int COLOR_48 = 2131099689;
		@ColorRes
		public static final int COLOR_49 = 2131099676;
		@ColorRes
		public static final int COLOR_50 = 2131099721;
		@ColorRes
		public static final int COLOR_51 = 2131099710;
		@ColorRes
		public static final int COLOR_52 = 2131099678;
		@ColorRes
		public static final int COLOR_53 = 2131099673;
		@ColorRes
		public static final int COLOR_54 = 2131099727;
		@ColorRes
		public static final int COLOR_55 = 2131099690;
		@ColorRes
		public static final int COLOR_56 = 2131099669;
		@ColorRes
		public static final int COLOR_57 = 2131099693;
		@ColorRes
		public static final int COLOR_58 = 2131099671;
		@ColorRes
		public static final int COLOR_59 = 2131099740;
		@ColorRes
		public static final int COLOR_60 = 2131099686;
		@ColorRes
		public static final int COLOR_61 = 2131099703;
		@ColorRes
		public static final int COLOR_62 = 2131099652;
		@ColorRes
		public static final int COLOR_63 = 2131099660;
		@ColorRes
		public static final int COLOR_64 = 2131099716;
		@ColorRes
		public static final int COLOR_65 = 2131099702;
		@ColorRes
		public static final int COLOR_66 = 2131099662;
		@ColorRes
		public static final int COLOR_67 = 2131099674;
		@ColorRes
		public static final int COLOR_68 = 2131099723;
		@ColorRes
		public static final int COLOR_69 = 2131099726;
		@ColorRes
		public static final int COLOR_70 = 2131099719;
		@ColorRes
		public static final int COLOR_71 = 2131099728;
		@ColorRes
		public static final int COLOR_72 = 2131099684;
		@ColorRes
		public static final int COLOR_73 = 2131099708;
		@ColorRes
		public static final int COLOR_74 = 2131099736;
		@ColorRes
		public static final int COLOR_75 = 2131099715;
		@ColorRes
		public static final int COLOR_76 = 2131099732;
		@ColorRes
		public static final int COLOR_77 = 2131099724;
		@ColorRes
		public static final int COLOR_78 = 2131099733;
		@ColorRes
		public static final int COLOR_79 = 2131099725;
		@ColorRes
		public static final int COLOR_80 = 2131099695;
		@ColorRes
		public static final int COLOR_81 = 2131099665;
		@ColorRes
		public static final int COLOR_82 = 2131099698;
		@ColorRes
		public static final int COLOR_83 = 2131099737;
		@ColorRes
		public static final int COLOR_84 = 2131099666;
		@ColorRes
		public static final int COLOR_85 = 2131099696;
		@ColorRes
		public static final int COLOR_86 = 2131099734;
		@ColorRes
		public static final int COLOR_87 = 2131099699;
		@ColorRes
		public static final int COLOR_88 = 2131099704;
		@ColorRes
		public static final int COLOR_89 = 2131099711;
		@ColorRes
		public static final int COLOR_90 = 2131099682;
		@ColorRes
		public static final int COLOR_91 = 2131099717;
		@ColorRes
		public static final int COLOR_92 = 2131099651;
		/**
		 * ColorStateList.valueOf(color) wraps a single int that applies in every state. Tinting
		 * with a resolved color from this group therefore loses any pressed or disabled variants
		 * that the resource defines.
		 */
		@ColorRes
		public static final int COLOR_93 = 2131099739;
	}


	public static final class Bools {
		/**
		 * Boolean resource IDs read with Resources.getBoolean. The three values are distinct and
		 * consecutive, and a value may be overridden per configuration qualifier. The value is
		 * stored as an integer, so 0 reads as false and any nonzero value as true; a resource of
		 * another type makes getBoolean throw Resources.NotFoundException.
		 */
		@BoolRes
		public static final int BOOL_1 = 2131034114;
		@BoolRes
		public static final int BOOL_2 = 2131034113;
		@BoolRes
		public static final int BOOL_3 = 2131034115;
	}


	public static final class Attrs {
		/**
		 * Attribute IDs are keys, not values: the value they stand for comes from whichever theme
		 * or style resolves them. theme.resolveAttribute(attr, typedValue, true) returns false
		 * when the theme does not define the attribute, and then typedValue must not be read.
		 */
		@AttrRes
		public static final int ATTR_1 = 2130968818;
		/**
		 * With resolveRefs true, resolveAttribute follows references to the final value. A color
		 * lands in typedValue.data as ARGB, and when the attribute pointed to a resource,
		 * typedValue.resourceId is nonzero and can be passed to the matching Resources loader.
		 */
		@AttrRes
		public static final int ATTR_2 = 2130968763;
		/**
		 * A custom view passes an attribute ID as defStyleAttr in its (context, attrs,
		 * defStyleAttr) constructor. The theme then names the default style applied to every
		 * instance that does not set the attribute itself.
		 */
		@AttrRes
		public static final int ATTR_3 = 2130968734;
		/**
		 * In the int[] given to obtainStyledAttributes, an attribute's position becomes its
		 * TypedArray index. With new int[]{ATTR_1, ATTR_2}, index 0 reads ATTR_1 and index 1 reads
		 * ATTR_2.
		 */
		@AttrRes
		public static final int ATTR_4 = 2130968925;
		/**
		 * Reading a single theme value via context.obtainStyledAttributes(new int[]{attr}) returns
		 * a TypedArray that must be recycled after its one read, the same as with layout
		 * attributes.
		 */
		@AttrRes
		public static final int ATTR_5 = 2130968810;
		@AttrRes
		public static final int ATTR_6 = 2130968819;
		@AttrRes
		public static final int ATTR_7 = 2130968958;
		@AttrRes
		public static final int ATTR_8 = 2130968747;
		@AttrRes
		public static final int ATTR_9 = 2130968854;
		@AttrRes
		public static final int ATTR_10 = 2130968628;
		@AttrRes
		public static final int ATTR_11 = 2130968953;
		@AttrRes
		public static final int ATTR_12 = 2130968885;
		@AttrRes
		public static final int ATTR_13 = 2130968848;
		@AttrRes
		public static final int ATTR_14 = 2130968637;
		@AttrRes
		public static final int ATTR_15 = 2130968692;
		@AttrRes
		public static final int ATTR_16 = 2130968947;
		@AttrRes
		public static final int ATTR_17 = 2130968702;
		@AttrRes
		public static final int ATTR_18 = 2130968839;
		@AttrRes
		public static final int ATTR_19 = 2130968657;
		@AttrRes
		public static final int ATTR_20 = 2130968710;
		@AttrRes
		public static final int ATTR_21 = 2130968845;
		@AttrRes
		public static final int ATTR_22 = 2130968690;
		@AttrRes
		public static final int ATTR_23 = 2130968812;
		@AttrRes
		public static final int ATTR_24 = 2130968942;
		@AttrRes
		public static final int ATTR_25 = 2130968933;
		@AttrRes
		public static final int ATTR_26 = 2130968899;
		@AttrRes
		public static final int ATTR_27 = 2130968938;
		@AttrRes
		public static final int ATTR_28 = 2130968723;
		@AttrRes
		public static final int ATTR_29 = 2130968739;
		@AttrRes
		public static final int ATTR_30 = 2130968914;
		@AttrRes
		public static final int ATTR_31 = 2130968868;
		@AttrRes
		public static final int ATTR_32 = 2130968592;
		@AttrRes
		public static final int ATTR_33 = 2130968932;
		@AttrRes
		public static final int ATTR_34 = 2130968840;
		@AttrRes
		public static final int ATTR_35 = 2130968955;
		@AttrRes
		public static final int ATTR_36 = 2130968619;
		@AttrRes
		public static final int ATTR_37 = 2130968620;
		@AttrRes
		public static final int ATTR_38 = 2130968857;
		@AttrRes
		public static final int ATTR_39 = 2130968658;
		@AttrRes
		public static final int ATTR_40 = 2130968920;
		@AttrRes
		public static final int ATTR_41 = 2130968867;
		@AttrRes
		public static final int ATTR_42 = 2130968646;
		@AttrRes
		public static final int ATTR_43 = 2130968781;
		@AttrRes
		public static final int ATTR_44 = 2130968779;
		@AttrRes
		public static final int ATTR_45 = 2130968584;
		@AttrRes
		public static final int ATTR_46 = 2130968796;
		@AttrRes
		public static final int ATTR_47 = 2130968740;
		@AttrRes
		public static final int ATTR_48 = 2130968934;
		@AttrRes
		public static final int ATTR_49 = 2130968585;
		@AttrRes
		public static final int ATTR_50 = 2130968749;
		@AttrRes
		public static final int ATTR_51 = 2130968790;
		@AttrRes
		public static final int ATTR_52 = 2130968824;
		@AttrRes
		public static final int ATTR_53 = 2130968745;
		@AttrRes
		public static final int ATTR_54 = 2130968640;
		@AttrRes
		public static final int ATTR_55 = 2130968721;
		@AttrRes
		public static final int ATTR_56 = 2130968642;
		@AttrRes
		public static final int ATTR_57 = 2130968676;
		@AttrRes
		public static final int ATTR_58 = 2130968713;
		@AttrRes
		public static final int ATTR_59 = 2130968862;
		@AttrRes
		public static final int ATTR_60 = 2130968760;
		@AttrRes
		public static final int ATTR_61 = 2130968767;
		@AttrRes
		public static final int ATTR_62 = 2130968641;
		@AttrRes
		public static final int ATTR_63 = 2130968904;
		@AttrRes
		public static final int ATTR_64 = 2130968888;
		@AttrRes
		public static final int ATTR_65 = 2130968729;
		@AttrRes
		public static final int ATTR_66 = 2130968811;
		@AttrRes
		public static final int ATTR_67 = 2130968751;
		@AttrRes
		public static final int ATTR_68 = 2130968596;
		@AttrRes
		public static final int ATTR_69 = 2130968915;
		@AttrRes
		public static final int ATTR_70 = 2130968634;
		@AttrRes
		public static final int ATTR_71 = 2130968829;
		@AttrRes
		public static final int ATTR_72 = 2130968903;
		@AttrRes
		public static final int ATTR_73 = 2130968855;
		@AttrRes
		public static final int ATTR_74 = 2130968827;
		@AttrRes
		public static final int ATTR_75 = 2130968917;
		@AttrRes
		public static final int ATTR_76 = 2130968753;
		@AttrRes
		public static final int ATTR_77 = 2130968937;
		@AttrRes
		public static final int ATTR_78 = 2130968892;
		@AttrRes
		public static final int ATTR_79 = 2130968742;
		@AttrRes
		public static final int ATTR_80 = 2130968746;
		@AttrRes
		public static final int ATTR_81 = 2130968896;
		@AttrRes
		public static final int ATTR_82 = 2130968765;
		@AttrRes
		public static final int ATTR_83 = 2130968666;
		@AttrRes
		public static final int ATTR_84 = 2130968809;
		@AttrRes
		public static final int ATTR_85 = 2130968785;
		@AttrRes
		public static final int ATTR_86 = 2130968770;
		@AttrRes
		public static final int ATTR_87 = 2130968700;
		@AttrRes
		public static final int ATTR_88 = 2130968786;
		@AttrRes
		public static final int ATTR_89 = 2130968629;
		@AttrRes
		public static final int ATTR_90 = 2130968712;
		@AttrRes
		public static final int ATTR_91 = 2130968714;
		@AttrRes
		public static final int ATTR_92 = 2130968772;
		@AttrRes
		public static final int ATTR_93 = 2130968693;
		@AttrRes
		public static final int ATTR_94 = 2130968909;
		@AttrRes
		public static final int ATTR_95 = 2130968961;
		@AttrRes
		public static final int ATTR_96 = 2130968578;
		@AttrRes
		public static final int ATTR_97 = 2130968964;
		@AttrRes
		public static final int ATTR_98 = 2130968741;
		@AttrRes
		public static final int ATTR_99 = 2130968966;
		@AttrRes
		public static final int ATTR_100 = 2130968927;
		@AttrRes
		public static final int ATTR_101 = 2130968688;
		@AttrRes
		public static final int ATTR_102 = 2130968795;
		@AttrRes
		public static final int ATTR_103 = 2130968679;
		@AttrRes
		public static final int ATTR_104 = 2130968633;
		@AttrRes
		public static final int ATTR_105 = 2130968605;
		@AttrRes
		public static final int ATTR_106 = 2130968586;
		@AttrRes
		public static final int ATTR_107 = 2130968799;
		@AttrRes
		public static final int ATTR_108 = 2130968859;
		@AttrRes
		public static final int ATTR_109 = 2130968870;
		@AttrRes
		public static final int ATTR_110 = 2130968898;
		@AttrRes
		public static final int ATTR_111 = 2130968659;
		@AttrRes
		public static final int ATTR_112 = 2130968893;
		@AttrRes
		public static final int ATTR_113 = 2130968701;
		@AttrRes
		public static final int ATTR_114 = 2130968910;
		@AttrRes
		public static final int ATTR_115 = 2130968682;
		@AttrRes
		public static final int ATTR_116 = 2130968587;
		@AttrRes
		public static final int ATTR_117 = 2130968825;
		@AttrRes
		public static final int ATTR_118 = 2130968674;
		@AttrRes
		public static final int ATTR_119 = 2130968842;
		@AttrRes
		public static final int ATTR_120 = 2130968738;
		@AttrRes
		public static final int ATTR_121 = 2130968891;
		@AttrRes
		public static final int ATTR_122 = 2130968797;
		@AttrRes
		public static final int ATTR_123 = 2130968838;
		@AttrRes
		public static final int ATTR_124 = 2130968875;
		@AttrRes
		public static final int ATTR_125 = 2130968913;
		@AttrRes
		public static final int ATTR_126 = 2130968750;
		@AttrRes
		public static final int ATTR_127 = 2130968957;
		@AttrRes
		public static final int ATTR_128 = 2130968820;
		@AttrRes
		public static final int ATTR_129 = 2130968595;
		@AttrRes
		public static final int ATTR_130 = 2130968608;
		@AttrRes
		public static final int ATTR_131 = 2130968607;
		@AttrRes
		public static final int ATTR_132 = 2130968726;
		@AttrRes
		public static final int ATTR_133 = 2130968919;
		@AttrRes
		public static final int ATTR_134 = 2130968684;
		@AttrRes
		public static final int ATTR_135 = 2130968722;
		@AttrRes
		public static final int ATTR_136 = 2130968805;
		@AttrRes
		public static final int ATTR_137 = 2130968725;
		@AttrRes
		public static final int ATTR_138 = 2130968609;
		@AttrRes
		public static final int ATTR_139 = 2130968851;
		@AttrRes
		public static final int ATTR_140 = 2130968663;
		@AttrRes
		public static final int ATTR_141 = 2130968675;
		@AttrRes
		public static final int ATTR_142 = 2130968954;
		@AttrRes
		public static final int ATTR_143 = 2130968816;
		@AttrRes
		public static final int ATTR_144 = 2130968635;
		@AttrRes
		public static final int ATTR_145 = 2130968776;
		@AttrRes
		public static final int ATTR_146 = 2130968803;
		@AttrRes
		public static final int ATTR_147 = 2130968598;
		@AttrRes
		public static final int ATTR_148 = 2130968890;
		@AttrRes
		public static final int ATTR_149 = 2130968881;
		@AttrRes
		public static final int ATTR_150 = 2130968766;
		@AttrRes
		public static final int ATTR_151 = 2130968622;
		@AttrRes
		public static final int ATTR_152 = 2130968887;
		@AttrRes
		public static final int ATTR_153 = 2130968673;
		@AttrRes
		public static final int ATTR_154 = 2130968866;
		@AttrRes
		public static final int ATTR_155 = 2130968615;
		@AttrRes
		public static final int ATTR_156 = 2130968600;
		@AttrRes
		public static final int ATTR_157 = 2130968613;
		@AttrRes
		public static final int ATTR_158 = 2130968757;
		@AttrRes
		public static final int ATTR_159 = 2130968591;
		@AttrRes
		public static final int ATTR_160 = 2130968856;
		@AttrRes
		public static final int ATTR_161 = 2130968774;
		@AttrRes
		public static final int ATTR_162 = 2130968882;
		@AttrRes
		public static final int ATTR_163 = 2130968952;
		@AttrRes
		public static final int ATTR_164 = 2130968792;
		@AttrRes
		public static final int ATTR_165 = 2130968813;
		@AttrRes
		public static final int ATTR_166 = 2130968625;
		@AttrRes
		public static final int ATTR_167 = 2130968782;
		@AttrRes
		public static final int ATTR_168 = 2130968671;
		@AttrRes
		public static final int ATTR_169 = 2130968773;
		@AttrRes
		public static final int ATTR_170 = 2130968689;
		@AttrRes
		public static final int ATTR_171 = 2130968849;
		@AttrRes
		public static final int ATTR_172 = 2130968826;
		@AttrRes
		public static final int ATTR_173 = 2130968802;
		@AttrRes
		public static final int ATTR_174 = 2130968703;
		@AttrRes
		public static final int ATTR_175 = 2130968880;
		@AttrRes
		public static final int ATTR_176 = 2130968835;
		@AttrRes
		public static final int ATTR_177 = 2130968728;
		@AttrRes
		public static final int ATTR_178 = 2130968861;
		@AttrRes
		public static final int ATTR_179 = 2130968844;
		@AttrRes
		public static final int ATTR_180 = 2130968800;
		@AttrRes
		public static final int ATTR_181 = 2130968794;
		@AttrRes
		public static final int ATTR_182 = 2130968699;
		@AttrRes
		public static final int ATTR_183 = 2130968907;
		@AttrRes
		public static final int ATTR_184 = 2130968611;
		@AttrRes
		public static final int ATTR_185 = 2130968946;
		@AttrRes
		public static final int ATTR_186 = 2130968733;
		@AttrRes
		public static final int ATTR_187 = 2130968780;
		@AttrRes
		public static final int ATTR_188 = 2130968823;
		@AttrRes
		public static final int ATTR_189 = 2130968931;
		@AttrRes
		public static final int ATTR_190 = 2130968698;
		@AttrRes
		public static final int ATTR_191 = 2130968830;
		@AttrRes
		public static final int ATTR_192 = 2130968951;
		@AttrRes
		public static final int ATTR_193 = 2130968801;
		@AttrRes
		public static final int ATTR_194 = 2130968716;
		@AttrRes
		public static final int ATTR_195 = 2130968582;
		@AttrRes
		public static final int ATTR_196 = 2130968583;
		@AttrRes
		public static final int ATTR_197 = 2130968648;
		@AttrRes
		public static final int ATTR_198 = 2130968850;
		@AttrRes
		public static final int ATTR_199 = 2130968929;
		@AttrRes
		public static final int ATTR_200 = 2130968865;
		@AttrRes
		public static final int ATTR_201 = 2130968869;
		@AttrRes
		public static final int ATTR_202 = 2130968577;
		@AttrRes
		public static final int ATTR_203 = 2130968941;
		@AttrRes
		public static final int ATTR_204 = 2130968669;
		@AttrRes
		public static final int ATTR_205 = 2130968603;
		@AttrRes
		public static final int ATTR_206 = 2130968754;
		@AttrRes
		public static final int ATTR_207 = 2130968616;
		@AttrRes
		public static final int ATTR_208 = 2130968916;
		@AttrRes
		public static final int ATTR_209 = 2130968589;
		@AttrRes
		public static final int ATTR_210 = 2130968748;
		@AttrRes
		public static final int ATTR_211 = 2130968737;
		@AttrRes
		public static final int ATTR_212 = 2130968807;
		@AttrRes
		public static final int ATTR_213 = 2130968940;
		@AttrRes
		public static final int ATTR_214 = 2130968677;
		@AttrRes
		public static final int ATTR_215 = 2130968852;
		@AttrRes
		public static final int ATTR_216 = 2130968771;
		@AttrRes
		public static final int ATTR_217 = 2130968758;
		@AttrRes
		public static final int ATTR_218 = 2130968752;
		@AttrRes
		public static final int ATTR_219 = 2130968685;
		@AttrRes
		public static final int ATTR_220 = 2130968778;
		@AttrRes
		public static final int ATTR_221 = 2130968650;
		@AttrRes
		public static final int ATTR_222 = 2130968902;
		@AttrRes
		public static final int ATTR_223 = 2130968581;
		@AttrRes
		public static final int ATTR_224 = 2130968617;
		@AttrRes
		public static final int ATTR_225 = 2130968806;
		@AttrRes
		public static final int ATTR_226 = 2130968755;
		@AttrRes
		public static final int ATTR_227 = 2130968793;
		@AttrRes
		public static final int ATTR_228 = 2130968694;
		@AttrRes
		public static final int ATTR_229 = 2130968687;
		@AttrRes
		public static final int ATTR_230 = 2130968604;
		@AttrRes
		public static final int ATTR_231 = 2130968846;
		@AttrRes
		public static final int ATTR_232 = 2130968707;
		@AttrRes
		public static final int ATTR_233 = 2130968670;
		@AttrRes
		public static final int ATTR_234 = 2130968649;
		@AttrRes
		public static final int ATTR_235 = 2130968889;
		@AttrRes
		public static final int ATTR_236 = 2130968638;
		@AttrRes
		public static final int ATTR_237 = 2130968926;
		@AttrRes
		public static final int ATTR_238 = 2130968606;
		@AttrRes
		public static final int ATTR_239 = 2130968833;
		@AttrRes
		public static final int ATTR_240 = 2130968828;
		@AttrRes
		public static final int ATTR_241 = 2130968963;
		@AttrRes
		public static final int ATTR_242 = 2130968936;
		@AttrRes
		public static final int ATTR_243 = 2130968601;
		@AttrRes
		public static final int ATTR_244 = 2130968784;
		@AttrRes
		public static final int ATTR_245 = 2130968655;
		@AttrRes
		public static final int ATTR_246 = 2130968618;
		@AttrRes
		public static final int ATTR_247 = 2130968822;
		@AttrRes
		public static final int ATTR_248 = 2130968715;
		@AttrRes
		public static final int ATTR_249 = 2130968876;
		@AttrRes
		public static final int ATTR_250 = 2130968597;
		@AttrRes
		public static final int ATTR_251 = 2130968923;
		@AttrRes
		public static final int ATTR_252 = 2130968621;
		@AttrRes
		public static final int ATTR_253 = 2130968944;
		@AttrRes
		public static final int ATTR_254 = 2130968924;
		@AttrRes
		public static final int ATTR_255 = 2130968935;
		@AttrRes
		public static final int ATTR_256 = 2130968599;
		@AttrRes
		public static final int ATTR_257 = 2130968921;
		@AttrRes
		public static final int ATTR_258 = 2130968668;
		@AttrRes
		public static final int ATTR_259 = 2130968614;
		@AttrRes
		public static final int ATTR_260 = 2130968744;
		@AttrRes
		public static final int ATTR_261 = 2130968908;
		@AttrRes
		public static final int ATTR_262 = 2130968680;
		@AttrRes
		public static final int ATTR_263 = 2130968949;
		@AttrRes
		public static final int ATTR_264 = 2130968769;
		@AttrRes
		public static final int ATTR_265 = 2130968686;
		@AttrRes
		public static final int ATTR_266 = 2130968956;
		@AttrRes
		public static final int ATTR_267 = 2130968697;
		@AttrRes
		public static final int ATTR_268 = 2130968858;
		@AttrRes
		public static final int ATTR_269 = 2130968939;
		@AttrRes
		public static final int ATTR_270 = 2130968901;
		@AttrRes
		public static final int ATTR_271 = 2130968706;
		@AttrRes
		public static final int ATTR_272 = 2130968631;
		@AttrRes
		public static final int ATTR_273 = 2130968905;
		@AttrRes
		public static final int ATTR_274 = 2130968678;
		@AttrRes
		public static final int ATTR_275 = 2130968853;
		@AttrRes
		public static final int ATTR_276 = 2130968863;
		@AttrRes
		public static final int ATTR_277 = 2130968580;
		@AttrRes
		public static final int ATTR_278 = 2130968681;
		@AttrRes
		public static final int ATTR_279 = 2130968588;
		@AttrRes
		public static final int ATTR_280 = 2130968874;
		@AttrRes
		public static final int ATTR_281 = 2130968644;
		@AttrRes
		public static final int ATTR_282 = 2130968705;
		@AttrRes
		public static final int ATTR_283 = 2130968943;
		@AttrRes
		public static final int ATTR_284 = 2130968717;
		@AttrRes
		public static final int ATTR_285 = 2130968906;
		@AttrRes
		public static final int ATTR_286 = 2130968789;
		@AttrRes
		public static final int ATTR_287 = 2130968735;
		@AttrRes
		public static final int ATTR_288 = 2130968886;
		@AttrRes
		public static final int ATTR_289 = 2130968630;
		@AttrRes
		public static final int ATTR_290 = 2130968871;
		@AttrRes
		public static final int ATTR_291 = 2130968590;
		@AttrRes
		public static final int ATTR_292 = 2130968672;
		@AttrRes
		public static final int ATTR_293 = 2130968691;
		@AttrRes
		public static final int ATTR_294 = 2130968814;
		@AttrRes
		public static final int ATTR_295 = 2130968602;
		@AttrRes
		public static final int ATTR_296 = 2130968864;
		@AttrRes
		public static final int ATTR_297 = 2130968711;
		@AttrRes
		public static final int ATTR_298 = 2130968756;
		@AttrRes
		public static final int ATTR_299 = 2130968884;
		@AttrRes
		public static final int ATTR_300 = 2130968731;
		@AttrRes
		public static final int ATTR_301 = 2130968759;
		@AttrRes
		public static final int ATTR_302 = 2130968719;
		@AttrRes
		public static final int ATTR_303 = 2130968883;
		@AttrRes
		public static final int ATTR_304 = 2130968821;
		@AttrRes
		public static final int ATTR_305 = 2130968651;
		@AttrRes
		public static final int ATTR_306 = 2130968654;
		@AttrRes
		public static final int ATTR_307 = 2130968647;
		@AttrRes
		public static final int ATTR_308 = 2130968959;
		@AttrRes
		public static final int ATTR_309 = 2130968720;
		@AttrRes
		public static final int ATTR_310 = 2130968724;
		@AttrRes
		public static final int ATTR_311 = 2130968764;
		@AttrRes
		public static final int ATTR_312 = 2130968718;
		@AttrRes
		public static final int ATTR_313 = 2130968656;
		@AttrRes
		public static final int ATTR_314 = 2130968836;
		@AttrRes
		public static final int ATTR_315 = 2130968831;
		@AttrRes
		public static final int ATTR_316 = 2130968768;
		@AttrRes
		public static final int ATTR_317 = 2130968695;
		@AttrRes
		public static final int ATTR_318 = 2130968832;
		@AttrRes
		public static final int ATTR_319 = 2130968877;
		@AttrRes
		public static final int ATTR_320 = 2130968612;
		@AttrRes
		public static final int ATTR_321 = 2130968894;
		@AttrRes
		public static final int ATTR_322 = 2130968636;
		@AttrRes
		public static final int ATTR_323 = 2130968664;
		@AttrRes
		public static final int ATTR_324 = 2130968709;
		@AttrRes
		public static final int ATTR_325 = 2130968817;
		@AttrRes
		public static final int ATTR_326 = 2130968841;
		@AttrRes
		public static final int ATTR_327 = 2130968643;
		@AttrRes
		public static final int ATTR_328 = 2130968660;
		@AttrRes
		public static final int ATTR_329 = 2130968791;
		@AttrRes
		public static final int ATTR_330 = 2130968837;
		@AttrRes
		public static final int ATTR_331 = 2130968762;
		@AttrRes
		public static final int ATTR_332 = 2130968922;
		@AttrRes
		public static final int ATTR_333 = 2130968962;
		@AttrRes
		public static final int ATTR_334 = 2130968879;
		@AttrRes
		public static final int ATTR_335 = 2130968834;
		@AttrRes
		public static final int ATTR_336 = 2130968652;
		@AttrRes
		public static final int ATTR_337 = 2130968843;
		@AttrRes
		public static final int ATTR_338 = 2130968960;
		@AttrRes
		public static final int ATTR_339 = 2130968798;
		@AttrRes
		public static final int ATTR_340 = 2130968928;
		@AttrRes
		public static final int ATTR_341 = 2130968950;
		@AttrRes
		public static final int ATTR_342 = 2130968895;
		@AttrRes
		public static final int ATTR_343 = 2130968930;
		@AttrRes
		public static final int ATTR_344 = 2130968661;
		@AttrRes
		public static final int ATTR_345 = 2130968815;
		@AttrRes
		public static final int ATTR_346 = 2130968708;
		@AttrRes
		public static final int ATTR_347 = 2130968948;
		@AttrRes
		public static final int ATTR_348 = 2130968683;
		@AttrRes
		public static final int ATTR_349 = 2130968653;
		@AttrRes
		public static final int ATTR_350 = 2130968727;
		@AttrRes
		public static final int ATTR_351 = 2130968912;
		@AttrRes
		public static final int ATTR_352 = 2130968804;
		@AttrRes
		public static final int ATTR_353 = 2130968704;
		@AttrRes
		public static final int ATTR_354 = 2130968623;
		@AttrRes
		public static final int ATTR_355 = 2130968743;
		@AttrRes
		public static final int ATTR_356 = 2130968593;
		@AttrRes
		public static final int ATTR_357 = 2130968777;
		@AttrRes
		public static final int ATTR_358 = 2130968730;
		@AttrRes
		public static final int ATTR_359 = 2130968626;
		@AttrRes
		public static final int ATTR_360 = 2130968918;
		@AttrRes
		public static final int ATTR_361 = 2130968878;
		@AttrRes
		public static final int ATTR_362 = 2130968665;
		@AttrRes
		public static final int ATTR_363 = 2130968965;
		@AttrRes
		public static final int ATTR_364 = 2130968897;
		@AttrRes
		public static final int ATTR_365 = 2130968594;
		@AttrRes
		public static final int ATTR_366 = 2130968624;
		@AttrRes
		public static final int ATTR_367 = 2130968873;
		@AttrRes
		public static final int ATTR_368 = 2130968945;
		@AttrRes
		public static final int ATTR_369 = 2130968872;
		@AttrRes
		public static final int ATTR_370 = 2130968662;
		@AttrRes
		public static final int ATTR_371 = 2130968736;
		@AttrRes
		public static final int ATTR_372 = 2130968775;
		@AttrRes
		public static final int ATTR_373 = 2130968627;
		@AttrRes
		public static final int ATTR_374 = 2130968761;
		@AttrRes
		public static final int ATTR_375 = 2130968900;
		@AttrRes
		public static final int ATTR_376 = 2130968847;
		@AttrRes
		public static final int ATTR_377 = 2130968911;
		@AttrRes
		public static final int ATTR_378 = 2130968632;
		@AttrRes
		public static final int ATTR_379 = 2130968639;
		@AttrRes
		public static final int ATTR_380 = 2130968610;
		@AttrRes
		public static final int ATTR_381 = 2130968788;
		@AttrRes
		public static final int ATTR_382 = 2130968645;
		@AttrRes
		public static final int ATTR_383 = 2130968808;
		@AttrRes
		public static final int ATTR_384 = 2130968579;
		@AttrRes
		public static final int ATTR_385 = 2130968787;
		@AttrRes
		public static final int ATTR_386 = 2130968732;
		@AttrRes
		public static final int ATTR_387 = 2130968696;
		@AttrRes
		public static final int ATTR_388 = 2130968783;
		@AttrRes
		public static final int ATTR_389 = 2130968667;
		/**
		 * Two contexts with different themes can resolve the same attribute ID to different colors
		 * or sizes. A value resolved from one context should therefore not be reused for views
		 * built under another.
		 */
		@AttrRes
		public static final int ATTR_390 = 2130968860;
	}


	public static final class ArrayResources {
		/**
		 * The single array resource is read with getStringArray, getIntArray or obtainTypedArray,
		 * whichever matches how the array is declared. A TypedArray from obtainTypedArray must be
		 * recycled, and its getResourceId(i, 0) returns 0 for elements that are not references.
		 */
		@ArrayRes
		public static final int ARRAY_1 = 2130903041;
	}


	public static final class Anims {
		/**
		 * Animation resource IDs, loaded with AnimationUtils.loadAnimation or passed as a pair to
		 * Activity.overridePendingTransition. The 24 values are distinct and consecutive.
		 */
		@AnimRes
		public static final int ANIM_1 = 2130771984;
		/**
		 * overridePendingTransition(enterAnim, exitAnim) takes effect only when called right after
		 * startActivity or finish. Passing 0 for either side means no animation on that side.
		 */
		@AnimRes
		public static final int ANIM_2 = 2130771976;
		/**
		 * Each loadAnimation call parses a fresh Animation object. Views animated independently
		 * should each get their own instance, because an Animation keeps its start time and
		 * progress internally.
		 */
		@AnimRes
		public static final int ANIM_3 = 2130771977;
		@AnimRes
		public static final int ANIM_4 = 2130771988;
		@AnimRes
		public static final int ANIM_5 = 2130771970;
		@AnimRes
		public static final int ANIM_6 = 2130771978;
		@AnimRes
		public static final int ANIM_7 = 2130771979;
		@AnimRes
		public static final int ANIM_8 = 2130771987;
		@AnimRes
		public static final int ANIM_9 = 2130771990;
		@AnimRes
		public static final int ANIM_10 = 2130771992;
		@AnimRes
		public static final int ANIM_11 = 2130771983;
		@AnimRes
		public static final int ANIM_12 = 2130771974;
		@AnimRes
		public static final int ANIM_13 = 2130771975;
		@AnimRes
		public static final int ANIM_14 = 2130771969;
		@AnimRes
		public static final int ANIM_15 = 2130771981;
		@AnimRes
		public static final int ANIM_16 = 2130771973;
		@AnimRes
		public static final int ANIM_17 = 2130771989;
		@AnimRes
		public static final int ANIM_18 = 2130771991;
		@AnimRes
		public static final int ANIM_19 = 2130771972;
		@AnimRes
		public static final int ANIM_20 = 2130771980;
		@AnimRes
		public static final int ANIM_21 = 2130771982;
		@AnimRes
		public static final int ANIM_22 = 2130771985;
		@AnimRes
		public static final int ANIM_23 = 2130771986;
		/**
		 * When one of these is loaded as a view Animation, it changes only how the view is drawn,
		 * not its layout bounds. A view moved this way still receives touches at its original
		 * position.
		 */
		@AnimRes
		public static final int ANIM_24 = 2130771971;
	}


}
