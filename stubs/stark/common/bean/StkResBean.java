package stark.common.bean;

/**
 * Stand-in for the maker's resource entry: the members that the app reads.
 */
public class StkResBean {

    private String name;
    private String desc;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
