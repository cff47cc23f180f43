package base.config;

/**
 * One parameter of a configuration group: GROUP.PARAM_CODE=PARAM_VALUE.
 */
public class ConfItem {
	public String sPARAM_CODE;

	public String sPARAM_VALUE;
}
