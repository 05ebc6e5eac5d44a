import java.util.ListResourceBundle;

/**
 * Selected only for the zh_CN locale; zh_TW has its own class, so each table must be edited
 * separately.
 */
public class libRes_zh_CN extends ListResourceBundle
{
	@Override
	public Object[][] getContents()
	{
		return contents;
	}

	static final Object[][] contents =
	{
		{"RuntimeException_name","RuntimeException"},                    // NO I18N
       	{"RuntimeException_desc","执行 ASMQueries 时出错"},      // NO I18N
	    {"SetPermissionException_name","RuntimeException"},                                     // NO I18N
	    {"SetPermissionException_desc","设置权限时出错"},    // NO I18N	
		{"discovery_string","磁盘搜索字符串"},                                    // NO I18N
		{"discovery_string_desc","要在其中查找文件的磁盘"}         // NO I18N
	};
}
