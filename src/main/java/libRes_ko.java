/*
 * Supplies Korean texts for the libRes bundle family. It holds the same six keys as the other
 * locales, and getBundle uses it for a Korean locale.
 */
import java.util.ListResourceBundle;

public class libRes_ko extends ListResourceBundle
{
	@Override
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Both descriptions end with a period, and the discovery description is phrased as a full
	 * sentence.
	 */
	static final Object[][] contents =
	{
		{"RuntimeException_name","RuntimeException"},                                                // NO I18N
       	{"RuntimeException_desc","ASMQueries를 실행하는 중 오류가 발생했습니다."},                 // NO I18N
	    {"SetPermissionException_name","RuntimeException"},                                     // NO I18N
	    {"SetPermissionException_desc","권한을 설정하는 중 오류가 발생했습니다."},    // NO I18N	
		{"discovery_string","디스크 검색 문자열"},                                    // NO I18N
		{"discovery_string_desc","파일을 찾을 디스크입니다."}        // NO I18N
    };

}
