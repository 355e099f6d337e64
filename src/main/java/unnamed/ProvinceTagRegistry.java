/*
 * Holds a static table from Chinese province and region names to push tag names, filled once when
 * the class loads. The static helpers store a master-tag flag and look up the tag for the stored
 * province. getInstance lazily creates one shared instance, though the table and helpers are
 * static and need none.
 */
package unnamed;

import java.util.AbstractMap;

public final class ProvinceTagRegistry {
    public static ProvinceTagRegistry instance;
    /** Province name to push tag. */
    public static final AbstractMap provinceTags = new SimpleHashMap();

    static {
        AbstractMap map = provinceTags;

        map.put("北京", "g_p_beijing");
        map.put("天津", "g_p_tianjin");
        map.put("上海", "g_p_shanghai");
        map.put("重庆", "g_p_chongqing");
        map.put("山东", "g_p_shandong");
        map.put("江苏", "g_p_jiangsu");
        map.put("安徽", "g_p_anhui");
        map.put("浙江", "g_p_zhejiang");
        map.put("福建", "g_p_fujian");
        map.put("广东", "g_p_guangdong");
        map.put("广西", "g_p_guangxi");
        map.put("海南", "g_p_hainan");
        map.put("湖北", "g_p_hubei");
        map.put("湖南", "g_p_hunan");
        map.put("河南", "g_p_henan");
        map.put("江西", "g_p_jiangxi");
        map.put("河北", "g_p_hebei");
        map.put("山西", "g_p_shanxi");
        map.put("内蒙古", "g_p_neimenggu");
        map.put("宁夏", "g_p_ningxia");
        map.put("新疆", "g_p_xinjiang");
        map.put("青海", "g_p_qinghai");
        // Its tag ends in 2 to stay distinct from the 山西 tag above, which is spelled the same.
        map.put("陕西", "g_p_shanxi2");
        map.put("甘肃", "g_p_gansu");
        map.put("四川", "g_p_sichuan");
        map.put("云南", "g_p_yunnan");
        map.put("贵州", "g_p_guizhou");
        map.put("西藏", "g_p_xizang");
        map.put("辽宁", "g_p_liaoning");
        map.put("吉林", "g_p_jilin");
        map.put("黑龙江", "g_p_heilongjiang");
        map.put("台湾", "g_p_taiwan");
        map.put("香港", "g_p_xianggang");
        map.put("澳门", "g_p_aomen");
    }

    /**
     * Creates the instance on the first call and returns the stored one afterwards.
     */
    public static ProvinceTagRegistry getInstance() {
        ProvinceTagRegistry registry;
        if ((registry = instance) == null) {
            registry = new ProvinceTagRegistry();
            instance = registry;
        }

        return registry;
    }

    /**
     * Only stores true under "key_master_tag_name" and logs the g_master tag name.
     */
    public static void enableMasterTag() {
        AppPrefs.instance.putBoolean("key_master_tag_name", true);
        AppLog.log("push", "Setting a tag , name is g_master");
    }

    /**
     * Drops the push tag of the user's stored province (on logout); returns that tag, or null when
     * no known province is stored.
     */
    public static String removeProvinceTag() {
        String province = AppPrefs.instance.getString("province");
        // Lookup is by exact name, e.g. "北京" gives "g_p_beijing" while "北京市" gives null.
        String tag = province == null ? null : (String) provinceTags.get(province);
        if (tag != null) {
            AppLog.log("push", "remove a tag , name is " + tag);
        }
        return tag;
    }
}
