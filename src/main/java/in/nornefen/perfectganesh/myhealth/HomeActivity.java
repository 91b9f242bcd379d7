/*
 * Shows the signed-in main user's sub-users as a searchable list and opens a screen for a tapped
 * sub-user based on a numeric state. On every resume, refreshList logs in to the server on a
 * background thread using credentials that onCreate reads from shared preferences. It rebuilds the
 * local DataService tables from the reply, then copies the stored users into CommonUtil and
 * rebinds the list adapter on the UI thread. Tapping a name stores that sub-user in
 * CommonUtil.currUser, starts history to cache its history rows, and reads its state from the
 * local database; states with no local route fall back to get_state_info, which asks the server.
 * Search text goes to the adapter's Filter, so names and positions must stay in step with
 * CommonUtil.subuserhealth_lst.
 */
package in.nornefen.perfectganesh.myhealth;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import in.nornefen.perfectganesh.myhealth.util.CommonUtil;
import in.nornefen.perfectganesh.myhealth.util.CreatePrescriptionPDF;
import in.nornefen.perfectganesh.myhealth.util.DataService;
import in.nornefen.perfectganesh.myhealth.util.MyHealthUsers;
import in.nornefen.perfectganesh.myhealth.util.UsersHealth;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * Implements the query listener so the search view can pass typed text straight to the current
 * adapter's filter.
 */
public class HomeActivity extends Activity implements
		SearchView.OnQueryTextListener {

	ListView lst;
	ImageButton plus;
	/**
	 * Local copy of the sub-user records, refilled from CommonUtil.subuserhealth_lst; its order
	 * sets the order of subusers_name.
	 */
	ArrayList<UsersHealth> sub_user_health_lst = null;
	/**
	 * Names shown in the list, each at the same index as its record in
	 * CommonUtil.subuserhealth_lst; stays null until some list has been loaded, and the item click
	 * handler relies on that index match.
	 */
	String[] subusers_name;
	ArrayAdapter<String> adapter;
	private DataService db;
	private SearchView inputSearch;
	/**
	 * Taken from whichever adapter was bound last; onQueryTextChange filters through it.
	 */
	Filter filter;
	/**
	 * Written by the get_state_info thread and read in its finally block; 0 means no state was
	 * parsed.
	 */
	int calcState = 0;
	Context mContext;
	/**
	 * Set true or false by refreshList from the login reply.
	 */
	private Boolean isConnectionOK_HA = false;
	
	/**
	 * Replaces the title bar with a custom view that shows the home label plus the main user's
	 * name, so CommonUtil.mainuser must already be set when onCreate runs; its button reruns the
	 * same login refresh as onResume.
	 */
	private void setCustomActionbar() {
		ActionBar mActionBar = getActionBar();
		mActionBar.setDisplayShowHomeEnabled(false);
		mActionBar.setDisplayShowTitleEnabled(false);
		LayoutInflater mInflater = LayoutInflater.from(this);
		View mCustomView = mInflater.inflate(R.layout.custom_actionbar_home,
				null);
		TextView mTitleTextView = (TextView) mCustomView
				.findViewById(R.id.title_text);
		mTitleTextView.setText(getResources().getString(R.string.home_str) + "-"
				+ CommonUtil.mainuser.getUsername());
		ImageButton imageButton = (ImageButton) mCustomView
				.findViewById(R.id.imageButton);
		imageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				System.out.println("EMAIL STRING in HomeActivity: "+CommonUtil.EMAIL_STRING);
				// Stays null if the package lookup fails, and string concatenation then puts the
				// text "null" into the login query.
				String versionName = null;
				try {
					versionName = getPackageManager()
							.getPackageInfo(getPackageName(), 0).versionName;
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				refreshList(CommonUtil.EMAIL_STRING,
						CommonUtil.PWD_STRING,versionName);
				
			}
		});
		mActionBar.setCustomView(mCustomView);
		mActionBar.setDisplayShowCustomEnabled(true);
	}
	/**
	 * Logs in again with the given credentials, rebuilds the local database from the reply, and
	 * repaints the list from that database, showing whatever is cached if the request fails.
	 */
	private void refreshList(final String emailString,
			final String passwordString,final String version_name) {
		// The indeterminate dialog stays up until the background thread dismisses it in its
		// finally block.
		final ProgressDialog dialog = ProgressDialog.show(HomeActivity.this,
				getResources().getString(R.string.ProgressDialog_Title),
				getResources().getString(R.string.ProgressDialog_Message),
				true);
		
		// connect to network to get data 
		new Thread(new Runnable() {

			private URLConnection connection;
			private String returnString;

			@Override
			public void run() {
				// A separate DataService for this thread, shadowing the activity's field.
				DataService db=new DataService(HomeActivity.this);
				try {
					Log.d("my health", "m login");
					URL url = new URL(
							"https://myhealth-server.example/MyHealth/");

					connection = url.openConnection();
					connection.setDoOutput(false);

					String name = emailString + "," + passwordString;
					String inputQuery = "myhealth_login;"+version_name+ "&" + name;
					// Output must be enabled before getOutputStream; on an HTTP connection this
					// turns the request into a POST whose body is inputQuery.
					connection.setDoOutput(true);

					OutputStreamWriter out = new OutputStreamWriter(
							connection.getOutputStream());
					out.write(inputQuery);
					out.close();

					BufferedReader reader = new BufferedReader(
							new InputStreamReader(connection.getInputStream()));
					if (null != reader) {
						// Only the first line of the reply is read, so the whole payload must come
						// on one line.
						returnString = reader.readLine();

						if (returnString.contains(CommonUtil.QUERY_SUCCESS)) {
							isConnectionOK_HA = true;
							CommonUtil.isConnectionSet = true;
							// get all main user details
							Log.d("my health", "Connection successful Login 1"+" ---"+returnString);
							// Tables are emptied before parsing so the reply replaces the cache;
							// if parsing throws partway, finally reads back whatever was stored up
							// to that point.
							db.DeleteTables();
							// tokens[0] holds the main user and each later token holds one
							// sub-user; the main part splits on "&--&", and its second piece is
							// the comma list id, name, email, country.
							String[] tokens = returnString.split("&&&");
							String string_mainuser = tokens[0];
							String mainuser_details[] = string_mainuser
									.split("&--&");
							String maindetails[] = mainuser_details[1]
									.split(",");
							MyHealthUsers mainuser = new MyHealthUsers();
							mainuser.setUser_id(Integer.parseInt(maindetails[0]));
							mainuser.setUsername(maindetails[1]);
							mainuser.setUseremail(maindetails[2]);
							mainuser.setUsercountry(maindetails[3]);
							// add user details in database
							db.AddnewUser(mainuser);
							// A reply containing the No_subuser marker skips the loop, so only the
							// main user is stored.
							if (!returnString.contains(CommonUtil.No_subuser)) {

								// get all subusers details
								for (int i = 1; i < tokens.length; i++) {
									// Each sub-user splits into at least 84 fields: 0 is the id, 5
									// the gender flag, and 6 to 8 are parsed as doubles; fewer
									// fields throw and land in the catch below, and the
									// constructor's last argument links the row to the main user's
									// id.
									String array[] = tokens[i].split("&-&");
									String gender;

									// A flag of "0" maps to Male; any other value maps to Female.
									if (array[5].equals("0")) {
										gender = CommonUtil.Male;
									} else {
										gender = CommonUtil.Female;
									}

									UsersHealth uh = new UsersHealth(
											Integer.parseInt(array[0]),
											array[1],
											array[2],
											array[3],
											array[4],
											gender,
											Double.parseDouble(array[6]),
											Double.parseDouble(array[7]),
											Double.parseDouble(array[8]),
											array[9],
											array[10],
											array[11],
											array[12],
											array[13],
											array[14],
											array[15],
											array[16],
											array[17],
											array[18],
											array[19],
											array[20],
											array[21],
											array[22],
											array[23],
											array[24],
											array[25],
											array[26],
											array[27],
											array[28],
											array[29],
											array[30],
											array[31],
											array[32],
											array[33],
											array[34],
											array[35],
											array[36],
											array[37],
											array[38],
											array[39],
											array[40],
											array[41],
											array[42],
											array[43],
											array[44],
											array[45],
											array[46],
											array[47],
											array[48],
											array[49],
											array[50],
											array[51],
											array[52],
											array[53],
											array[54],
											array[55],
											array[56],
											array[57],
											array[58],
											array[59],
											array[60],
											array[61],
											array[62],
											array[63],
											array[64],
											array[65],
											array[66],
											array[67],
											array[68],
											array[69],
											array[70],
											array[71],
											array[72],
											array[73],
											array[74],
											array[75],
											array[76],
											array[77],
											array[78],
											array[79],
											array[80],
											array[81],
											array[82],
											array[83],
											mainuser.getUser_id());
									// add users in database
									db.deleteUserdata(uh.getUser_id());	
									db.AddnewUserdata(uh);
								}
							}
							Log.d("my health", "Connection successful Login");
						} else {
							// On a failure reply the tables are left untouched, so finally shows
							// the previously cached users.
							isConnectionOK_HA = false;
							CommonUtil.isConnectionSet = false;
							Log.d("my health", "Connection error login -- query_fail");
						}

					}
					reader.close();
				} catch (Exception e) {
					Log.d("Exception", e.toString());
					// The dialog is dismissed here and again in finally.
					dialog.dismiss();
				} finally {

					// The finally block runs after success, a failure reply or an exception, and
					// reloads CommonUtil from the database so the screen always reflects the
					// cache.
					if (CommonUtil.mainuser == null) {
						CommonUtil.mainuser = new MyHealthUsers();
					}
					// The read replaces the object created just above.
					CommonUtil.mainuser = db.ReadAllUser();

					if (CommonUtil.subuserhealth_lst == null) {
						CommonUtil.subuserhealth_lst = new ArrayList<>();
					}
					// The old list is emptied before the reference is replaced with a fresh read
					// from the database.
					CommonUtil.subuserhealth_lst.clear();
					CommonUtil.subuserhealth_lst = db
							.ReadAllUserData();
					Log.d("my health", "finally login");
					dialog.dismiss();
					// A main user without an id means no main user row is stored, which is
					// reported as a network error.
					if(CommonUtil.mainuser.getUser_id()==null){
						runOnUiThread(new Runnable() {
							public void run() {
								Toast.makeText(HomeActivity.this, getResources().getString(R.string.NetworkError), Toast.LENGTH_SHORT).show();
							}
						});
						
					}
					// Views may only be changed on the UI thread, so rebinding the list is posted
					// there.
					runOnUiThread(new Runnable() {
						public void run() {
							if (CommonUtil.subuserhealth_lst != null) {
								sub_user_health_lst.clear();
								subusers_name = null;
								sub_user_health_lst.addAll(CommonUtil.subuserhealth_lst);
								// The names array is sized and filled in the same order as the
								// records, keeping index i of both on one sub-user.
								subusers_name = new String[sub_user_health_lst
										.size()];

								if (sub_user_health_lst != null) {

									for (int i = 0; i < sub_user_health_lst
											.size(); i++) {
										subusers_name[i] = sub_user_health_lst
												.get(i).getUser_name();
										System.out.println("Users : "
												+ subusers_name[i]);
									}
								} else {
									System.out
											.println("NULL >>>>> sub_user_health_lst");
								}

							}
							// ListAdapter to display the list of users
							if(subusers_name!=null){
								// Each refresh binds a new adapter, so the filter is fetched
								// again; otherwise search would keep filtering the old adapter.
								adapter = new ArrayAdapter<String>(mContext,
										R.layout.list_item_view, R.id.tvname, subusers_name);
								lst.setAdapter(adapter);
								filter = adapter.getFilter();
							}
							
							adapter.notifyDataSetChanged();
						}
					});
				}

			}

		}).start();
	
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_user);
		mContext=this;
		setCustomActionbar();
		
		
		// Credentials come from the private "MHMainUser" preferences and are null if none were
		// saved.
		SharedPreferences pref = getApplicationContext().getSharedPreferences("MHMainUser", MODE_PRIVATE);
		CommonUtil.EMAIL_STRING = pref.getString("email", null);
		CommonUtil.PWD_STRING = pref.getString("password", null);

		lst = (ListView) findViewById(R.id.lstusers);
		plus = (ImageButton) findViewById(R.id.btn_add);
		sub_user_health_lst = new ArrayList<UsersHealth>();
		inputSearch = (SearchView) findViewById(R.id.search_lst);
		db = new DataService(this);
		// Shows whatever sub-users are already in memory straight away, before onResume's refresh
		// answers.
		if (CommonUtil.subuserhealth_lst != null) {
			
			
			sub_user_health_lst.addAll(CommonUtil.subuserhealth_lst);
			subusers_name = new String[sub_user_health_lst.size()];

			if (sub_user_health_lst != null) {

				for (int i = 0; i < sub_user_health_lst.size(); i++) {
					subusers_name[i] = sub_user_health_lst.get(i)
							.getUser_name();
					System.out.println("Users : " + subusers_name[i]);
				}
			} else {
				System.out.println("NULL >>>>> sub_user_health_lst");
			}

		}
		// ListAdapter to display the list of users
		if (subusers_name != null) {
			adapter = new ArrayAdapter<String>(this, R.layout.list_item_view,
					R.id.tvname, subusers_name);

			lst.setAdapter(adapter);
			filter = adapter.getFilter();
		}

		// setupSearchView later sets this back to false, so search goes only through the
		// SearchView listener.
		lst.setTextFilterEnabled(true);
		lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int itemPosition, long id) {
				// a search shows only some names: find the tapped one, the same String object, among all of them
				Object tapped = parent.getItemAtPosition(itemPosition);
				// ArrayAdapter returns the very String objects held in subusers_name, so the
				// identity test finds the full-list index even when two sub-users share a name;
				// for names [A, B, A] filtered to "B", position 0 maps to index 1.
				for (itemPosition = 0; subusers_name[itemPosition] != tapped; itemPosition++);
				// Stores the index in the full list, not the position in the filtered list.
				CommonUtil.subUserPosition = itemPosition;
				if (CommonUtil.currUser == null) {
					CommonUtil.currUser = new UsersHealth();
				}
				// The index works here because subusers_name was built from this list in the same
				// order.
				CommonUtil.currUser = CommonUtil.subuserhealth_lst
						.get(itemPosition);
				// History loads on its own thread while the state is read from the local database
				// at once.
				history(Integer.valueOf(CommonUtil.currUser.getUser_id()).toString());
				// State 1 opens payment, 2 or 4 asks first, 3 builds a prescription, 5 opens blood
				// report input, 6 or 7 opens the drawer screen, and any other value asks the
				// server.
				int state=db.readStatefromid(CommonUtil.currUser.getUser_id());
				if(state==1)
				{
					Intent intent = new Intent(HomeActivity.this,
							PayActivity.class);
					HomeActivity.this.startActivity(intent);
				}
				else if (state == 2 || state==4) {
					
					// Offers to pay now or go back; only the pay button starts PayActivity.
					final Dialog dialog = new Dialog(HomeActivity.this,R.style.cust_dialog);
							dialog.setContentView(R.layout.dialog_for_state);
							dialog.setTitle("Payment");
							Button dialogButton = (Button)dialog.findViewById(R.id.paynow_state_button);
							Button dialogBack = (Button)dialog.findViewById(R.id.paynow_state_back_button);
							dialogButton.setOnClickListener(new View.OnClickListener() {
						        @Override
						        public void onClick(View v) {
						        	dialog.dismiss();
						        	Intent intent = new Intent(HomeActivity.this,
									PayActivity.class);
							HomeActivity.this.startActivity(intent);
						        }
							});
							dialogBack.setOnClickListener(new View.OnClickListener() {
							        @Override
							        public void onClick(View v) {
							        	dialog.dismiss();
							        	
							        }
								});
					 
								dialog.show();
				}
				else if(state==3){
					// PrescriptionActivity starts at once, while the PDF is built three seconds
					// later on the main thread.
					final ProgressDialog dialog = ProgressDialog.show(HomeActivity.this, "Loading",
							"Please wait...", true);
					// build the prescription PDF after 3 seconds
					Runnable progressRunnable = new Runnable() {

						@Override
						public void run() {
							try {
								CreatePrescriptionPDF c = new CreatePrescriptionPDF(
										mContext);
								c.CreatePrescription();
							} catch (Exception e) {
								e.printStackTrace();
								System.out.println(e);
							}

							dialog.cancel();
						}
					};

					// A Handler created here is tied to the UI thread's looper, so the delayed
					// runnable runs on the main thread.
					Handler pdfConversion = new Handler();
					pdfConversion.postDelayed(progressRunnable, 3000);

					Intent intent = new Intent(HomeActivity.this,
							PrescriptionActivity.class);
					HomeActivity.this.startActivity(intent);
				}
				else if (state == 5) {
					Intent intent = new Intent(HomeActivity.this,
							BloodReportInput.class);
					HomeActivity.this.startActivity(intent);
				}else if(state==6 || state==7){
					Intent intent = new Intent(HomeActivity.this,
							NavigationDrawerActivity.class);
					HomeActivity.this.startActivity(intent);
				}
				else {
					// call function to get state
					get_state_info();
				}
			}
		});

		// Add User
		TextView txt_add = (TextView) findViewById(R.id.btntxt_add);
		
		// The text label and the plus button both lead to addAction.
		txt_add.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				addAction();
			}
		});
		
		plus.setOnClickListener(new View.OnClickListener() {

			
			@Override
			public void onClick(View v) {
				addAction();
			}
		});

		setupSearchView();

	}

	/**
	 * Runs each time the activity comes to the front, including right after onCreate, so the list
	 * is refreshed from the server on every return.
	 */
	@Override
	protected void onResume() {
		System.out.println("EMAIL STRING in HomeActivity: "+CommonUtil.EMAIL_STRING);
		String versionName = null;
		try {
			versionName = getPackageManager()
					.getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		refreshList(CommonUtil.EMAIL_STRING,
				CommonUtil.PWD_STRING,versionName);
		super.onResume();
	}
	/**
	 * Opens the questionnaire only when the last login succeeded, and marks it as opened for
	 * adding a user; otherwise it shows a server connection message.
	 */
	void addAction(){
		if(CommonUtil.isConnectionSet){
			CommonUtil.isFromAdd = true;
			Intent i = new Intent(HomeActivity.this, QuestionaireActivity.class);
			startActivity(i);
			
		}else{
			
			Toast.makeText(HomeActivity.this, getResources().getString(R.string.ServerConnection), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Clears focus from the search box and hides the keyboard so the search field does not grab
	 * focus when the screen appears.
	 */
	@Override
	protected void onStart() {
		inputSearch.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputSearch.getWindowToken(), 0);
        lst.requestFocus();
		super.onStart();
	}

	private void setupSearchView() {
		inputSearch.setIconifiedByDefault(false);
		inputSearch.setOnQueryTextListener(this);
		inputSearch.setSubmitButtonEnabled(false);
		inputSearch.setQueryHint(getApplicationContext().getResources().getString(R.string.search_here));
		// Looks up the framework's text field inside SearchView by resource name so it can be
		// recoloured white on black.
		int id = inputSearch.getContext()
				.getResources()
				.getIdentifier("android:id/search_src_text", null,
						null);
		EditText editText = (EditText) inputSearch.findViewById(id);
		editText.setBackgroundColor(Color.WHITE);
		editText.setTextColor(Color.BLACK);
		// Turns off the ListView's own filter popup; filtering is driven by the SearchView
		// listener instead.
		lst.setTextFilterEnabled(false);
        inputSearch.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputSearch.getWindowToken(), 0);
        lst.requestFocus();
	}

	/**
	 * Each change reruns the adapter filter asynchronously; an empty string brings back the full
	 * list.
	 */
	@Override
	public boolean onQueryTextChange(String newText) {
		if (newText != null) {
			filter.filter(newText);
		}
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Returning false leaves submit handling to the SearchView's default behaviour.
		return false;
	}

	
	/**
	 * Asks the server for the current sub-user's state and opens the matching screen; only states
	 * 1, 3 and 6 have a route here.
	 */
	private void get_state_info() {
		final ProgressDialog dialog = ProgressDialog.show(mContext,
				getResources().getString(R.string.ProgressDialog_Title),
				getResources().getString(R.string.ProgressDialog_Message),
				true);
		// ask the server for the selected sub-user's state
		Thread thread = new Thread() {
			private URLConnection connection;
			private String returnString;

			@Override
			public void run() {
				calcState = 0;	// no state known until this request answers
				try {
					URL url = new URL(
							"https://myhealth-server.example/MyHealth/");
					connection = url.openConnection();
					connection.setDoOutput(false);

					// Body is the state command, then "&", then the current sub-user's id.
					String inputQuery = CommonUtil.MYHEALTH_GETSUBUSERSTATE
							+ "&" + CommonUtil.currUser.getUser_id();
					connection.setDoOutput(true);
					OutputStreamWriter out = new OutputStreamWriter(
							connection.getOutputStream());
					out.write(inputQuery);
					out.close();
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(connection.getInputStream()));
					if (null != reader) {
						returnString = reader.readLine();
						if (returnString.contains("query_success")) {
							// The state is the second "&" piece; a reply of "query_success&3"
							// yields 3.
							String data[] = returnString.split("&");
							calcState = Integer.parseInt(data[1]);
						}
						reader.close();
					}

				} catch (Exception e) {

					e.printStackTrace();
					System.out.println(e);
					dialog.dismiss();
				} finally {
					// Any state other than 1, 3 or 6, including 0 after a failed request, shows
					// the network state message.
					if(calcState==1){
						Intent intent = new Intent(HomeActivity.this,
								PayActivity.class);
						HomeActivity.this.startActivity(intent);
					}
					else if (calcState == 3) {
						// Unlike the click path, the PDF is built here on the background thread
						// before the prescription screen starts.
						try {
							CreatePrescriptionPDF c = new CreatePrescriptionPDF(
									mContext);
							c.CreatePrescription();
						} catch (Exception e) {
							e.printStackTrace();
							System.out.println(e);
						}

						Intent intent = new Intent(HomeActivity.this,
								PrescriptionActivity.class);
						HomeActivity.this.startActivity(intent);
					}
					else if(calcState==6){
						Intent intent = new Intent(HomeActivity.this,
								NavigationDrawerActivity.class);
						HomeActivity.this.startActivity(intent);
						
					}
					else {
					
						runOnUiThread(new Runnable() {
							public void run() {
		
									Toast.makeText(
											HomeActivity.this
													.getApplicationContext(),
											getResources().getString(
													R.string.network_state),
											Toast.LENGTH_SHORT).show();
		
							}
						});
					}
					// The check avoids a second dismiss when the catch block has already closed
					// the dialog.
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}
			}
		};
		thread.start();
	}
	/**
	 * Fetches the history records of one sub-user and replaces that sub-user's cached history
	 * rows; failures show the connection dialog.
	 */
	void history(final String subuserid){
		new Thread(new Runnable() {
			private URLConnection connection;
			private String returnString;
				@Override
				public void run() {
					try {
						URL url = new URL(
								"https://myhealth-server.example/MyHealth/");
						connection = url.openConnection();
						connection.setDoOutput(false);

						// Body is "myhealth_history&<subuserid>".
						String inputQuery = "myhealth_history" + "&" + subuserid;
						connection.setDoOutput(true);
						OutputStreamWriter out = new OutputStreamWriter(
								connection.getOutputStream());
						out.write(inputQuery);
						out.close();
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(connection.getInputStream()));
						if (null != reader) {
							returnString = reader.readLine();
							System.out.println("return_String::"+returnString);
							if (returnString.contains("query_success")) {
								// Parsing and database writes for the reply are posted to the UI
								// thread.
								runOnUiThread(new Runnable() {
								private String gender;

									public void run() {
									try {
										String[] new_string=returnString.split("&&&");
										System.out.println("length::"+new_string.length);
										for(int i=0;i<new_string.length;i++){
											System.out.println("new String::"+new_string[i]);
										}
										DataService db=new DataService(HomeActivity.this);
										// The sub-user's existing history is deleted before the
										// new rows are inserted, so the reply replaces it.
										db.deleteUserhistory(Integer.valueOf(subuserid));
										for (int i = 1; i < new_string.length; i++) {
											// When the second token carries the No_subuser marker,
											// no row is added in any iteration.
											if (!new_string[1].contains(CommonUtil.No_subuser)){
											String array[] = new_string[i].split("&-&");
											

											if (array[5].equals("0")) {
												gender = CommonUtil.Male;
											} else {
												gender = CommonUtil.Female;
											}

											// History rows need 85 fields; the last one is parsed
											// from the reply rather than taken from the main user.
											UsersHealth uh = new UsersHealth(
													Integer.parseInt(array[0]),
													array[1],
													array[2],
													array[3],
													array[4],
													gender,
													Double.parseDouble(array[6]),
													Double.parseDouble(array[7]),
													Double.parseDouble(array[8]),
													array[9],
													array[10],
													array[11],
													array[12],
													array[13],
													array[14],
													array[15],
													array[16],
													array[17],
													array[18],
													array[19],
													array[20],
													array[21],
													array[22],
													array[23],
													array[24],
													array[25],
													array[26],
													array[27],
													array[28],
													array[29],
													array[30],
													array[31],
													array[32],
													array[33],
													array[34],
													array[35],
													array[36],
													array[37],
													array[38],
													array[39],
													array[40],
													array[41],
													array[42],
													array[43],
													array[44],
													array[45],
													array[46],
													array[47],
													array[48],
													array[49],
													array[50],
													array[51],
													array[52],
													array[53],
													array[54],
													array[55],
													array[56],
													array[57],
													array[58],
													array[59],
													array[60],
													array[61],
													array[62],
													array[63],
													array[64],
													array[65],
													array[66],
													array[67],
													array[68],
													array[69],
													array[70],
													array[71],
													array[72],
													array[73],
													array[74],
													array[75],
													array[76],
													array[77],
													array[78],
													array[79],
													array[80],
													array[81],
													array[82],
													array[83],
													Integer.parseInt(array[84]));
											// add users in database
											db.AddnewUserhistory(uh);
											Log.d("my health", "history added in db");
											}
										}
									} catch (Exception e) {
										// Errors are only logged, and any rows deleted before the
										// failure stay deleted.
										Log.d("Exception", e.toString());
									}
									}
								
								});
							}else if (returnString.contains("no_subuser")) {
								Log.d("my health", "history no_subuser");
							}
							reader.close();
						}
					} catch (Exception e) {
						Log.d("my health", "history in catch");
						Log.d("Exception", e.toString());
						runOnUiThread(new Runnable() {
							public void run() {
								// A failed request or unreadable reply shows the connection dialog
								// on the UI thread.
								CustomDialogForConnection cdd = new CustomDialogForConnection(
										HomeActivity.this);
								cdd.show();
							}
						});
					}
					finally{
						Log.d("my health", "history in finally");
					}
				}
		}).start();
	}
}
