/*
 * Plain holder for one user's account record: id, name, e-mail, country, password, type and
 * creation date. Each field has a getter and setter with no checks. The fields are
 * package-private, so other classes in the util package can also read and write them directly. The
 * creation date is kept as a string, and user_id is an Integer that stays null until set.
 */
package in.nornefen.perfectganesh.myhealth.util;

public class MyHealthUsers {

	Integer user_id;
	String username;
	String useremail;
	String usercountry;
	String userpassword;
	String usertype;
	String creationdate;

	public Integer getUser_id() {
		return user_id;
	}
	public void setUser_id(Integer user_id) {
		this.user_id = user_id;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getUseremail() {
		return useremail;
	}
	public void setUseremail(String useremail) {
		this.useremail = useremail;
	}
	public String getUsercountry() {
		return usercountry;
	}
	public void setUsercountry(String usercountry) {
		this.usercountry = usercountry;
	}
	public String getUserpassword() {
		return userpassword;
	}
	public void setUserpassword(String userpassword) {
		this.userpassword = userpassword;
	}
	public String getUsertype() {
		return usertype;
	}
	public void setUsertype(String usertype) {
		this.usertype = usertype;
	}
	public String getCreationdate() {
		return creationdate;
	}
	public void setCreationdate(String creationdate) {
		this.creationdate = creationdate;
	}
}
