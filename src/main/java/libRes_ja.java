/*
 * Supplies Japanese texts for the libRes bundle family. It holds the same six keys as the other
 * locales, and getBundle selects it for a Japanese locale.
 */
import java.util.ListResourceBundle;

public class libRes_ja extends ListResourceBundle
{
	@Override
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Only this locale translates the _name rows. Every other locale keeps the literal
	 * RuntimeException.
	 */
	static final Object[][] contents =
	{
		{"RuntimeException_name","ランタイム例外"},                                                // NO I18N
       	{"RuntimeException_desc","ASMQueriesの実行中にエラーが発生しました"},                 // NO I18N
	    {"SetPermissionException_name","ランタイム例外"},                                     // NO I18N
	    {"SetPermissionException_desc","権限の設定中にエラーが発生しました"},    // NO I18N	
		{"discovery_string","ディスク検出文字列"},                                    // NO I18N
		{"discovery_string_desc","ファイルを検索するディスク"}         // NO I18N
	
	};

}
