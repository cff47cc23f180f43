package base.config;

import java.util.ArrayList;
import java.util.Properties;

/**
 * One configuration, read from a properties file whose keys are GROUP.PARAM_CODE.
 */
public class ConfObj {
	private Properties mProps;

	ConfObj(Properties props) {
		mProps = props;
	}

	/**
	 * 获取一个分组的全部参数
	 * @param sGroup String
	 * @return ConfItem[]
	 */
	public ConfItem[] getGroupParams(String sGroup) {
		ArrayList<ConfItem> lItems = new ArrayList<ConfItem>();
		for (String sKey : mProps.stringPropertyNames()) {
			if (sKey.startsWith(sGroup + ".")) {
				ConfItem item = new ConfItem();
				item.sPARAM_CODE = sKey.substring(sGroup.length() + 1);
				item.sPARAM_VALUE = mProps.getProperty(sKey);
				lItems.add(item);
			}
		}
		return lItems.toArray(new ConfItem[0]);
	}
}
