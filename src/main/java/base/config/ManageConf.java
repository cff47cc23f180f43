package base.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads a configuration by name from the classpath resource &lt;name&gt;.properties.
 */
public class ManageConf {
	private ManageConf() {
	}

	/**
	 * 获取配置对象；配置文件不存在时返回没有参数的对象
	 * @param sName String
	 * @return ConfObj
	 */
	public static ConfObj getConfObj(String sName) {
		Properties props = new Properties();
		try (InputStream in = ManageConf.class.getResourceAsStream("/" + sName + ".properties")) {
			if (in != null) {
				props.load(in);
			}
		} catch (IOException ex) {
			throw new IllegalStateException("Can't read configuration [" + sName + "]", ex);
		}
		return new ConfObj(props);
	}
}
