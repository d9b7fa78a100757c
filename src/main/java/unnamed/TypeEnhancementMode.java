/*
 * Three enum constants; allModes returns a new array of all three in declaration order.
 */
package unnamed;

public enum TypeEnhancementMode {

    FORCE_FLEXIBILITY,

    NULLABLE,

    NOT_NULL;


    public static final TypeEnhancementMode[] allModes(){
        return new TypeEnhancementMode[]{FORCE_FLEXIBILITY,NULLABLE,NOT_NULL};
    }

}
