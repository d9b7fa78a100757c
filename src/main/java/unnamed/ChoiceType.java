/*
 * Enumerates question choice kinds, each tagged with an integer id and a string value; unknown
 * carries id -1.
 */
package unnamed;

public enum ChoiceType {


    // 单选
    single(0,"single"),

    // 多选
    multiple(1,"multiple"),

    // 系统题
    systemic(2,"systemic"),

    unknown(-1,"unknown");

    private int id;

    // 数据
    private String value;

    ChoiceType(int id, String value) {
        this.id = id;
        this.value = value;
    }
}
