package stark.common.bean;

/** Stand-in for the maker's resource entry. */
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
