/*
 * Supplies Traditional Chinese texts for the libRes bundle family, keyed by language and country.
 * getBundle picks this class for Locale.TAIWAN, while the zh_CN class covers mainland Chinese.
 */
import java.util.ListResourceBundle;

public class libRes_zh_TW extends ListResourceBundle
{
	@Override
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * The six keys match the other locales, so a lookup with any of these keys never falls back.
	 */
	static final Object[][] contents =
	{
		{"RuntimeException_name","RuntimeException"},                                                // NO I18N
       	{"RuntimeException_desc","執行 ASMQueries 時發生錯誤"},                 // NO I18N
	    {"SetPermissionException_name","RuntimeException"},                                     // NO I18N
	    {"SetPermissionException_desc","設定權限時發生錯誤"},    // NO I18N	
		{"discovery_string","磁碟尋找字串"},                                    // NO I18N
		{"discovery_string_desc","要在其中尋找檔案的磁碟"}         // NO I18N
	};

}
