/*
 * Groups string constants into a top-level set and three nested sets, plus a small set of int
 * codes. Each string constant is computed by StringDecoder.decode when its interface is
 * initialized, so none of them is a compile-time constant.
 */
package unnamed;

public interface StringKeys {



    /**
     * Members of a nested interface share names with the outer ones, such as STRING_01, so callers
     * must qualify them with SecondaryKeys to get these values. Inside this interface, the short
     * name refers to its own member.
     */
    public interface SecondaryKeys {
        /**
         * Because the value comes from a method call, it is not inlined into callers and cannot
         * serve as a switch case label. Any exception thrown by decode here surfaces as an
         * initialization error of the interface.
         */
        public static final String STRING_01 = StringDecoder.decode("");

        public static final String STRING_02 = StringDecoder.decode("");

        public static final String STRING_03 = StringDecoder.decode("");
        public static final String STRING_04 = StringDecoder.decode("");
        public static final String STRING_05 = StringDecoder.decode("");
        public static final String STRING_06 = StringDecoder.decode("");
        public static final String STRING_07 = StringDecoder.decode("");
        public static final String STRING_08 = StringDecoder.decode("");
        public static final String STRING_09 = StringDecoder.decode("");
        public static final String STRING_10 = StringDecoder.decode("");
        public static final String STRING_11 = StringDecoder.decode("");
        public static final String STRING_12 = StringDecoder.decode("");
        public static final String STRING_13 = StringDecoder.decode("");
        public static final String STRING_14 = StringDecoder.decode("");
    }

    /**
     * Top-level constants, implicitly public static final as interface fields. They are evaluated
     * together when StringKeys is first initialized, which initializing a nested interface does
     * not trigger.
     */
    public static final String STRING_01 = StringDecoder.decode("");
    public static final String STRING_02 = StringDecoder.decode("");
    public static final String STRING_03 = StringDecoder.decode("");
    public static final String STRING_04 = StringDecoder.decode("");
    public static final String STRING_05 = StringDecoder.decode("");
    public static final String STRING_06 = StringDecoder.decode("");
    public static final String STRING_07 = StringDecoder.decode("");
    public static final String STRING_08 = StringDecoder.decode("");
    public static final String STRING_09 = StringDecoder.decode("");
    public static final String STRING_10 = StringDecoder.decode("");
    public static final String STRING_11 = StringDecoder.decode("");
    public static final String STRING_12 = StringDecoder.decode("");
    public static final String STRING_13 = StringDecoder.decode("");
    public static final String STRING_14 = StringDecoder.decode("");
    public static final String STRING_15 = StringDecoder.decode("");
    public static final String STRING_16 = StringDecoder.decode("");
    public static final String STRING_17 = StringDecoder.decode("");
    public static final String STRING_18 = StringDecoder.decode("");
    public static final String STRING_19 = StringDecoder.decode("");
    public static final String STRING_20 = StringDecoder.decode("");

      /**
       * Sixteen constants that are evaluated when TertiaryKeys itself is initialized, separately
       * from the outer interface.
       */
      public interface TertiaryKeys {
        public static final String STRING_01 = StringDecoder.decode("");
        public static final String STRING_02 = StringDecoder.decode("");
        public static final String STRING_03 = StringDecoder.decode("");
        public static final String STRING_04 = StringDecoder.decode("");
        public static final String STRING_05 = StringDecoder.decode("");
        public static final String STRING_06 = StringDecoder.decode("");
        public static final String STRING_07 = StringDecoder.decode("");
        public static final String STRING_08 = StringDecoder.decode("");
        public static final String STRING_09 = StringDecoder.decode("");
        public static final String STRING_10 = StringDecoder.decode("");
        public static final String STRING_11 = StringDecoder.decode("");
        public static final String STRING_12 = StringDecoder.decode("");
        public static final String STRING_13 = StringDecoder.decode("");
        public static final String STRING_14 = StringDecoder.decode("");
        public static final String STRING_15 = StringDecoder.decode("");
        public static final String STRING_16 = StringDecoder.decode("");
    }

       /**
        * Four constants in the same pattern, reached as StringKeys.QuaternaryKeys.STRING_01
        * through STRING_04.
        */
       public interface QuaternaryKeys {
           public static final String STRING_01 = StringDecoder.decode("");
           public static final String STRING_02 = StringDecoder.decode("");
           public static final String STRING_03 = StringDecoder.decode("");
           public static final String STRING_04 = StringDecoder.decode("");
        }

       /**
        * Unlike the strings, these ints are compile-time constants, so callers inline them and may
        * use them as switch labels. The values run from 1 to 5 and are listed out of numeric
        * order, and each name matches its value.
        */
       public interface StateCodes {
               public static final int VALUE_2 = 2;
               public static final int VALUE_1 = 1;
               public static final int VALUE_5 = 5;
               public static final int VALUE_4 = 4;
               public static final int VALUE_3 = 3;
           }


}
