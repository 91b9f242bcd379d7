/*
 * Mutable value object pairing a user id and an integer state with string fields for data, index,
 * several output texts and services. Callers fill it through the full constructor or the setters
 * and read it back through the getters, with no checks or derived values.
 */
package in.nornefen.perfectganesh.myhealth.util;

public class StateVO {
	/**
	 * Leaves userid and state at 0 and every string field null until setters run.
	 */
	public StateVO(){}
	
	/**
	 * The state_nodeid argument is stored in the state field. Arguments are stored unchecked, so
	 * nulls pass through.
	 */
	public StateVO(int userid, int state_nodeid, String data, String index,
			String unique_profile_output, String report_analysis_output,
			String treatment_output, String do_and_donts_output,
			String services) {
		super();
		this.userid = userid;
		this.state = state_nodeid;
		this.data = data;
		this.index = index;
		this.unique_profile_output = unique_profile_output;
		this.report_analysis_output = report_analysis_output;
		this.treatment_output = treatment_output;
		this.do_and_donts_output = do_and_donts_output;
		this.services = services;
	}
	/**
	 * Fields are package-private, so classes in this package can read or change them without the
	 * accessors.
	 */
	int userid;
	int state;
	String data;
	String index;
	String unique_profile_output;
	String report_analysis_output;
	String treatment_output;
	String do_and_donts_output;
	String services;
	public int getUserid() {
		return userid;
	}
	public void setUserid(int userid) {
		this.userid = userid;
	}
	public int getState() {
		return state;
	}
	/**
	 * Writes the same state field the constructor fills from state_nodeid.
	 */
	public void setState(int state_nodeid) {
		this.state = state_nodeid;
	}
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	public String getIndex() {
		return index;
	}
	public void setIndex(String index) {
		this.index = index;
	}
	public String getUnique_profile_output() {
		return unique_profile_output;
	}
	public void setUnique_profile_output(String unique_profile_output) {
		this.unique_profile_output = unique_profile_output;
	}
	public String getReport_analysis_output() {
		return report_analysis_output;
	}
	public void setReport_analysis_output(String report_analysis_output) {
		this.report_analysis_output = report_analysis_output;
	}
	public String getTreatment_output() {
		return treatment_output;
	}
	public void setTreatment_output(String treatment_output) {
		this.treatment_output = treatment_output;
	}
	public String getDo_and_donts_output() {
		return do_and_donts_output;
	}
	public void setDo_and_donts_output(String do_and_donts_output) {
		this.do_and_donts_output = do_and_donts_output;
	}
	public String getServices() {
		return services;
	}
	public void setServices(String services) {
		this.services = services;
	}
	
}
