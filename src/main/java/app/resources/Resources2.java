/*
 * Groups integer resource ids by kind in nested holder classes, each closed to instantiation by a
 * private constructor. Other code refers to a resource through these named fields, and the
 * Styleable section pairs arrays of attribute ids with small zero-based values, some array entries
 * repeating values from Attr. Every scalar field is a static final int set from a literal, so its
 * value is copied into calling code when that code is compiled, and a changed value takes effect
 * only after dependents are rebuilt.
 */
package app.resources;

/**
 * Integer definitions for resources.
 */
public final class Resources2 {
    /**
     * Only static members exist, so the outer class is never instantiated.
     */
    private Resources2() {}
    /**
     * Attribute ids, several of which reappear inside the Styleable arrays below.
     */
    public static final class Attr{
        
        private Attr(){}
        
        /**
         * attr01's value is also the last entry of Styleable.styleable01.
         */
        public static final int attr01=2130968622;
        /**
         * attr02 sits at position 5 of styleable03, while attr03 through attr09 fill styleable02
         * in order.
         */
        public static final int attr02=2130968791;
        public static final int attr03=2130968793;
        public static final int attr04=2130968794;
        public static final int attr05=2130968795;
        public static final int attr06=2130968796;
        public static final int attr07=2130968797;
        public static final int attr08=2130968798;
        public static final int attr09=2130968799;
        /**
         * attr10 to attr13 follow attr02 as the last four entries of styleable03.
         */
        public static final int attr10=2130968800;
        public static final int attr11=2130968801;
        public static final int attr12=2130968802;
        /**
         * The jump from 2130968802 to 2130969127 shows the ids are not consecutive, so no id
         * should be computed from its neighbour.
         */
        public static final int attr13=2130969127;
    }

    /**
     * Four ids in two consecutive pairs, 2131099675 to 2131099676 and 2131099734 to 2131099735.
     */
    public static final class Color2{
        
        private Color2(){}
        
        public static final int bool01=2131099675;
        public static final int bool02=2131099676;
        public static final int bool03=2131099734;
        public static final int bool04=2131099735;
    }

    /**
     * Dimension ids in two consecutive runs: dimen01 to dimen07, then dimen08 to dimen22.
     */
    public static final class Dimension{
        
        private Dimension(){}
        
        public static final int dimen01=2131165267;
        public static final int dimen02=2131165268;
        public static final int dimen03=2131165269;
        public static final int dimen04=2131165270;
        public static final int dimen05=2131165271;
        public static final int dimen06=2131165272;
        public static final int dimen07=2131165273;
        /**
         * The step from 2131165273 to 2131165288 marks the break between the two runs.
         */
        public static final int dimen08=2131165288;
        public static final int dimen09=2131165289;
        public static final int dimen10=2131165290;
        public static final int dimen11=2131165291;
        public static final int dimen12=2131165292;
        public static final int dimen13=2131165293;
        public static final int dimen14=2131165294;
        public static final int dimen15=2131165295;
        public static final int dimen16=2131165296;
        public static final int dimen17=2131165297;
        public static final int dimen18=2131165298;
        public static final int dimen19=2131165299;
        public static final int dimen20=2131165300;
        public static final int dimen21=2131165301;
        public static final int dimen22=2131165302;
    }

    /**
     * Twelve consecutive drawable ids, 2131231245 through 2131231256, one per field.
     */
    public static final class Drawable2{
        
        private Drawable2(){}
        
        public static final int drawable01=2131231245;
        public static final int drawable02=2131231246;
        public static final int drawable03=2131231247;
        public static final int drawable04=2131231248;
        public static final int drawable05=2131231249;
        public static final int drawable06=2131231250;
        public static final int drawable07=2131231251;
        public static final int drawable08=2131231252;
        public static final int drawable09=2131231253;
        public static final int drawable10=2131231254;
        public static final int drawable11=2131231255;
        public static final int drawable12=2131231256;
    }

    /**
     * View ids; view01 to view33 are consecutive, after which the values skip, so a field's
     * position does not predict its value.
     */
    public static final class Id{
        
        private Id(){}
        
        public static final int view01=2131296269;
        public static final int view02=2131296270;
        public static final int view03=2131296271;
        public static final int view04=2131296272;
        public static final int view05=2131296273;
        public static final int view06=2131296274;
        public static final int view07=2131296275;
        public static final int view08=2131296276;
        public static final int view09=2131296277;
        public static final int view10=2131296278;
        public static final int view11=2131296279;
        public static final int view12=2131296280;
        public static final int view13=2131296281;
        public static final int view14=2131296282;
        public static final int view15=2131296283;
        public static final int view16=2131296284;
        public static final int view17=2131296285;
        public static final int view18=2131296286;
        public static final int view19=2131296287;
        public static final int view20=2131296288;
        public static final int view21=2131296289;
        public static final int view22=2131296290;
        public static final int view23=2131296291;
        public static final int view24=2131296292;
        public static final int view25=2131296293;
        public static final int view26=2131296294;
        public static final int view27=2131296295;
        public static final int view28=2131296296;
        public static final int view29=2131296297;
        public static final int view30=2131296298;
        public static final int view31=2131296299;
        public static final int view32=2131296300;
        public static final int view33=2131296301;
        /**
         * view34 jumps to 2131296312 after view33's 2131296301.
         */
        public static final int view34=2131296312;
        public static final int view35=2131296314;
        public static final int view36=2131296315;
        public static final int view37=2131296321;
        public static final int view38=2131296322;
        public static final int view39=2131296347;
        public static final int view40=2131296373;
        public static final int view41=2131296405;
        /**
         * From here the gaps widen, for example 2131296405 to 2131296638.
         */
        public static final int view42=2131296638;
        public static final int view43=2131296665;
        public static final int view44=2131296713;
        public static final int view45=2131296714;
        public static final int view46=2131296721;
        public static final int view47=2131296723;
        public static final int view48=2131296787;
        public static final int view49=2131296788;
        public static final int view50=2131296815;
        public static final int view51=2131296817;
        public static final int view52=2131296818;
        public static final int view53=2131296819;
        public static final int view54=2131296844;
        public static final int view55=2131296845;
        /**
         * view56 through view68 form another consecutive run, 2131296953 to 2131296965.
         */
        public static final int view56=2131296953;
        public static final int view57=2131296954;
        public static final int view58=2131296955;
        public static final int view59=2131296956;
        public static final int view60=2131296957;
        public static final int view61=2131296958;
        public static final int view62=2131296959;
        public static final int view63=2131296960;
        public static final int view64=2131296961;
        public static final int view65=2131296962;
        public static final int view66=2131296963;
        public static final int view67=2131296964;
        public static final int view68=2131296965;
        public static final int view69=2131297038;
        public static final int view70=2131297039;
        public static final int view71=2131297043;
        public static final int view72=2131297044;
    }

    /**
     * This nested class named Integer hides java.lang.Integer inside the body of Resources2, so
     * code there that needs the boxed type must write java.lang.Integer.
     */
    public static final class Integer{
        
        private Integer(){}
        
        public static final int integer01=2131361799;
    }

    /**
     * Layout ids: layout01 stands apart, and layout02 to layout07 run consecutively from
     * 2131493082 to 2131493087.
     */
    public static final class Layout2{
        
        private Layout2(){}
        
        public static final int layout01=2131492969;
        public static final int layout02=2131493082;
        public static final int layout03=2131493083;
        public static final int layout04=2131493084;
        public static final int layout05=2131493085;
        public static final int layout06=2131493086;
        public static final int layout07=2131493087;
    }

    public static final class Mipmap{
        
        private Mipmap(){}
        
        public static final int mipmap01=2131691454;
    }

    /**
     * String ids in two runs: string01 to string05 are consecutive, then string06 and string07
     * follow after a jump from 2131755303 to 2131755414.
     */
    public static final class Text{
        
        private Text(){}
        
        public static final int string01=2131755299;
        public static final int string02=2131755300;
        public static final int string03=2131755301;
        public static final int string04=2131755302;
        public static final int string05=2131755303;
        public static final int string06=2131755414;
        public static final int string07=2131755415;
    }

    /**
     * Each int[] lists attribute ids, and the styleableInt values lie between 0 and 11, the range
     * of positions across these arrays; any value used as a position must stay below the length of
     * the array it reads, so only 0 and 1 fit styleable05.
     */
    public static final class Styleable{
        
        private Styleable(){}
        
        /**
         * Three entries; the last equals Attr.attr01.
         */
        public static final int[] styleable01={16843173,16843551,2130968622};
        /**
         * styleableInt01 to styleableInt10 run 2 through 11, and styleableInt11 and styleableInt12
         * then restart at 0 and 1.
         */
        public static final int styleableInt01=2;
        public static final int styleableInt02=3;
        public static final int styleableInt03=4;
        public static final int styleableInt04=5;
        public static final int styleableInt05=6;
        public static final int styleableInt06=7;
        public static final int styleableInt07=8;
        public static final int styleableInt08=9;
        public static final int styleableInt09=10;
        public static final int styleableInt10=11;
        public static final int styleableInt11=0;
        public static final int styleableInt12=1;
        /**
         * Seven entries, equal in order to Attr.attr03 through Attr.attr09, so positions 0 to 6
         * are valid.
         */
        public static final int[] styleable02={2130968793,2130968794,2130968795,2130968796,2130968797,2130968798,2130968799};
        public static final int styleableInt13=0;
        public static final int styleableInt14=1;
        public static final int styleableInt15=2;
        /**
         * Ten entries: five smaller values first, then attr02, attr10, attr11, attr12 and attr13
         * at positions 5 to 9.
         */
        public static final int[] styleable03={16844082,16844083,16844095,16844143,16844144,2130968791,2130968800,2130968801,2130968802,2130969127};
        public static final int styleableInt16=0;
        public static final int styleableInt17=1;
        public static final int styleableInt18=2;
        public static final int styleableInt19=3;
        public static final int styleableInt20=4;
        public static final int styleableInt21=5;
        public static final int styleableInt22=6;
        /**
         * Twelve entries, none taken from Attr, so positions 0 to 11 are valid.
         */
        public static final int[] styleable04={16843165,16843166,16843169,16843170,16843171,16843172,16843265,16843275,16844048,16844049,16844050,16844051};
        public static final int styleableInt23=0;
        public static final int styleableInt24=1;
        public static final int styleableInt25=2;
        public static final int styleableInt26=3;
        public static final int styleableInt27=4;
        public static final int styleableInt28=5;
        public static final int styleableInt29=6;
        public static final int styleableInt30=7;
        public static final int styleableInt31=8;
        public static final int styleableInt32=9;
        /**
         * Two entries, the first equal to the first entry of styleable01.
         */
        public static final int[] styleable05={16843173,16844052};
        public static final int styleableInt33=0;
        public static final int styleableInt34=1;
    }
}
