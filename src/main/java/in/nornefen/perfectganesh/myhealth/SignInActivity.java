/*
 * Registers a new user. The screen collects a name, email, password and a country picked from a
 * spinner built from the device's locales. The sign-in button needs valid fields and a ticked
 * terms box. It then wipes local tables and the "MHMainUser" preferences and posts the data to the
 * server on a background thread. The reply decides what happens next: success saves credentials,
 * fills CommonUtil.mainuser and opens HomeActivity; an existing user may ask for a reset code,
 * which is posted to the server and then mailed by SendCodeEmail before LoginActivity opens. The
 * email_id and codesent fields carry values from the UI thread into that mail task, so
 * activateCode must run before resetpassword.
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
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import in.nornefen.perfectganesh.myhealth.util.CommonUtil;
import in.nornefen.perfectganesh.myhealth.util.DataService;
import in.nornefen.perfectganesh.myhealth.util.GMailSender;
import in.nornefen.perfectganesh.myhealth.util.MyHealthUsers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

public class SignInActivity extends Activity implements View.OnClickListener
{
	private EditText edtName,edtEmail,edtPass;
	private EditText edtCountry;
	/**
	 * Written only by the spinner's selection listener, so it stays null until that listener has
	 * fired at least once.
	 */
	private String country_name;
	/**
	 * Holds distinct locale country names, sorted case-insensitively; a spinner position is an
	 * index into this list.
	 */
	private ArrayList<String> countries;
	private ImageButton dropDown;
	private Spinner spn_country;
	/**
	 * Set in onClick just before registration; SendCodeEmail later uses it both as the recipient
	 * and inside the message text.
	 */
	private String email_id=null;
	/**
	 * The success reply split on "&": element 0 carries the package cost after "@@@@", element 1
	 * the numeric user id.
	 */
	private String[] parts;
	Context mContext;
	private Button btnSignin;
	TextView readmore;
	CheckBox terms;
	/**
	 * Mirrors the terms checkbox; onClick proceeds only when it is true.
	 */
	Boolean checkChange=false;
	/**
	 * Spinner position rather than a server id, so the same country can map to different values
	 * when the locale list differs.
	 */
	protected int country_id;
	private int index;

	/**
	 * Alphabet of 36 symbols (10 digits, 26 capitals) from which reset codes are drawn.
	 */
	static final String AB = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	static Random rnd = new SecureRandom();
	/**
	 * Plain text of the latest reset code; it is what gets emailed, while only its hash goes to
	 * the server.
	 */
	private String codesent = "null";
	/**
	 * Hash of codesent; onClick and registeruser declare local variables of the same name that
	 * shadow this field.
	 */
	private int pass_with_hashcode = 0;
	private String new_pass;
	
 
    /**
     * Method to set the actionbar contents and programmatic clicks
     */
    private void setCustomActionbar()
    {
    	ActionBar mActionBar = getActionBar();
    	mActionBar.setDisplayShowHomeEnabled(false);
    	mActionBar.setDisplayShowTitleEnabled(false);
    	LayoutInflater mInflater = LayoutInflater.from(this);
    	// Inflated with no parent because the action bar takes it as its custom view below,
    	// replacing the hidden default title.
    	View mCustomView = mInflater.inflate(R.layout.custom_actionbar_home, null);
    	TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
    	mTitleTextView.setText(getResources().getString(R.string.signin_str));
    	ImageButton imageButton = (ImageButton) mCustomView.findViewById(R.id.imageButton);
    	imageButton.setOnClickListener(new View.OnClickListener(){
    		@Override
    		public void onClick(View view)
    		{
    			Toast.makeText(getApplicationContext(),getResources().getString(R.string.RefreshString),Toast.LENGTH_LONG).show();
    		}
    	});
    	// The refresh button stays hidden here, so its toast listener only runs if the visibility
    	// is changed.
    	imageButton.setVisibility(View.INVISIBLE);
    	mActionBar.setCustomView(mCustomView);
    	mActionBar.setDisplayShowCustomEnabled(true);
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_in);
		// Kept so onClick can reach the activity's SharedPreferences.
		mContext=this;
		setCustomActionbar();
		
		edtName=(EditText) findViewById(R.id.edtName);
		edtEmail=(EditText) findViewById(R.id.edtEmail);
		edtPass=(EditText) findViewById(R.id.edtPassword);
		spn_country=(Spinner) findViewById(R.id.spn_country);
		dropDown=(ImageButton) findViewById(R.id.img_down);
		
		readmore=(TextView) findViewById(R.id.readmore_signin);
		terms=(CheckBox) findViewById(R.id.checkbox_condition_signin);
		terms.setText(getResources().getString(R.string.terms_conditions));
		terms.setTextColor(Color.parseColor("#000000"));
		terms.setTextSize(14);
		// Keeps checkChange in step with the box, because onClick reads the flag rather than the
		// checkbox.
		terms.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked)
			{
				if(isChecked){
					checkChange=true;
					
				}else{
					checkChange=false;
				}
			}
    		
    		});

		
		
		// HTML underline makes the text look like a link; tapping it opens the terms screen.
		readmore.setText(Html.fromHtml("<u>Read more</u>"));
		readmore.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent i = new Intent(SignInActivity.this, TermsConditions_Login.class);
				startActivity(i);
			}
			
		});
		
		// Each locale gives its country name in the device language. Language-only locales give an
		// empty name and are skipped. Many locales share a country, so the contains check keeps
		// one entry per name.
		Locale[] locale = Locale.getAvailableLocales();
		countries = new ArrayList<String>();
		for( Locale loc : locale )
		{
			String country = loc.getDisplayCountry();
			if( country.length() > 0 && !countries.contains(country) )
			{
			    countries.add( country );
			}
		}
		Collections.sort(countries, String.CASE_INSENSITIVE_ORDER);

	   ArrayAdapter<String> adapter =
	    new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,countries);    

	    spn_country.setAdapter(adapter);
	    // getPosition returns the index of the first equal entry, or -1 when that exact name is
	    // not in the list.
	    int spinner_position_india=adapter.getPosition("India");
	    spn_country.setSelection(spinner_position_india);

	    spn_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
				// Stores both the name, used in the registration data, and the raw position.
				country_name = countries.get(position);
				country_id = position;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
	    });
	    
	    btnSignin=(Button) findViewById(R.id.btnAdd);
		btnSignin.setOnClickListener(this);
		
		// The arrow image opens the spinner's list as if the spinner itself were tapped.
		dropDown.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				spn_country.performClick();
			}});
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		// The switch has only a default branch, so every item goes to the superclass handler.
		switch (item.getItemId()) 
		  {
		default:
			break;
		  }
		return super.onOptionsItemSelected(item);

	}
	@Override
	public void onClick(View v) 
	{
		// isValid runs first and shows its own field error. The terms dialog appears whenever
		// either check fails, so invalid input can show both the error and the dialog.
		if(v.getId()==R.id.btnAdd){
			if(isValid() && checkChange){
		    String name=edtName.getText().toString();
			String email=edtEmail.getText().toString(); 
			
			// The owner flag is only ever set to true here; nothing in this method clears it.
			if(email.equals(CommonUtil.Ownerid))
			{
				CommonUtil.isOwner=true;
			}
			// Only String.hashCode of the password is kept, as a decimal string; for example "abc"
			// gives 31²·97 + 31·98 + 99 = 96354.
			Integer pass_with_hashcode = edtPass.getText().toString().hashCode();
			String pass=pass_with_hashcode.toString();
			
			Calendar c = Calendar.getInstance(); 
			System.out.println("Current time => "+c.getTime());

			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String formattedDate = df.format(c.getTime());
			Toast.makeText(this, formattedDate, Toast.LENGTH_SHORT).show();

			// Fields are joined with commas in the order name, email, country, password hash, "0",
			// date. A comma typed into the name would add an extra field.
			String userData=name+","+email+","+country_name+","+pass+","+"0"+","+formattedDate;
			DataService ds = new DataService(this);
			// Local tables and saved preferences are wiped before the network call, so they stay
			// empty even if registration then fails.
			ds.DeleteTables();
			
			SharedPreferences settings = mContext.getSharedPreferences("MHMainUser", MODE_PRIVATE);
	        SharedPreferences.Editor ed = settings.edit();
	        ed.clear();
	        
	        ed.commit();
	        email_id=email;
	        String versionName = null;
	  	  try 
	  	  {
	  	    // If the package lookup fails, versionName stays null and string concatenation sends
	  	    // the text "null" as the version.
	  	    versionName = getPackageManager().getPackageInfo(getPackageName(), 0 ).versionName;
	  	  } 
	  	  catch (PackageManager.NameNotFoundException e) 
	  	  {
	  	    e.printStackTrace();
	  	  }
	  	  registeruser(userData,versionName);
			}else{
				  final Dialog dialog = new Dialog(this,R.style.cust_dialog);
				  dialog.setTitle(getResources().getString(R.string.terms_heading));
				  dialog.setContentView(R.layout.dialog_for_terms);
				 
				  Button dialogButton = (Button)dialog.findViewById(R.id.btn_dlialog_ok); 
				  dialogButton.setOnClickListener(new View.OnClickListener() 
				  {
					  @Override
					  public void onClick(View v) 
					  {
						  dialog.dismiss();
						
						}
					});
				  
				 
				  dialog.show();
				}
		   	
		}
		
		
	}
	
	/**
	 * Runs the request on a new thread so the network call stays off the UI thread. The body is
	 * "myhealth_register;" + version + "&" + userData, and only the first line of the reply is
	 * read.
	 */
	void registeruser(String name,String version_name)
	{
		final String name1=name;
		final String version_name1 = version_name;
		 
		new Thread(new Runnable()
         {
             
			 	private URLConnection connection;
				private String returnString;
				private ProgressDialog progress;

				@Override
	             public void run() {
	                 URL url;
	                 
	                        try {
	                            url = new URL("https://server.example/MyHealth/");
	                            connection=url.openConnection();
	                            connection.setDoOutput(false);
	                            
	                            
	                            String inputQuery = "myhealth_register;" + version_name1 +"&"+name1;
	                            
	                           
	                            // Output must be enabled before getOutputStream is called; for an
	                            // HTTP URL this makes the request a POST carrying inputQuery as
	                            // its body.
	                            connection.setDoOutput(true);
	                 			
	                 			OutputStreamWriter out=new OutputStreamWriter(connection.getOutputStream());
	                 			
	                 			out.write(inputQuery);
	                 			
	                 			out.close();
	                 			
	                 			
	                 			 BufferedReader reader= new BufferedReader(new InputStreamReader(connection.getInputStream()));
	                 			if(reader!=null)
	                 			{
	                 				// readLine returns null on an empty reply; the contains call
	                 				// then throws, and the catch block reports a failed sign-in.
	                 				returnString=reader.readLine();
	                 					System.out.println("return_String::::"+returnString);
	                 					// Markers are tested in order success, already present,
	                 					// version mismatch, so a reply containing more than one
	                 					// takes the first match.
	                 					if(returnString.contains(CommonUtil.QUERY_SUCCESS))
	                 					{
	                 						CommonUtil.ISVERSIONVALID = true;
	                 						CommonUtil.isConnectionSet=true;
	                 						parts = returnString.split("&");
	                 						// For a reply shaped like "X@@@@250&17", parts is
	                 						// ["X@@@@250", "17"], the cost becomes "250" and the
	                 						// user id 17.
	                 						CommonUtil.MYHEALTH_PACKAGE_COST = parts[0].split("@@@@")[1];
	                 						System.out.println("part[1]++"+parts[1]);
	    
	                 						// Values are read again from the edit fields, so the
	                 						// saved hash matches the one sent at registration only
	                 						// if the fields are unchanged.
	                 						SharedPreferences pref = getApplicationContext().getSharedPreferences("MHMainUser", MODE_PRIVATE);
	                 				        SharedPreferences.Editor editor = pref.edit();
	                 				        String user_name = edtName.getText().toString();
	                 				        String  emailid = edtEmail.getText().toString();
	                 				        Integer pass_with_hashcode = edtPass.getText().toString().hashCode();
	                 				        editor.putString("email", emailid);
	                 				        editor.putString("password", pass_with_hashcode.toString());
	                 				         editor.commit(); // commit changes
	                 				     CommonUtil.UserId=parts[1];
	                 				if(CommonUtil.mainuser==null)
                						CommonUtil.mainuser = new MyHealthUsers();
	                 				
	                 				// parseInt throws on a non-numeric id; the catch block then
	                 				// shows the sign-in failure toast.
	                 				CommonUtil.mainuser.setUser_id(Integer.parseInt(parts[1]));
	                 				CommonUtil.mainuser.setUsername(user_name);
	                 				CommonUtil.mainuser.setUseremail(emailid);
	                 				CommonUtil.mainuser.setUsercountry(country_name);
	                 				// Finishing after starting HomeActivity removes this screen
	                 				// from the back stack.
	                 				Intent intent1 = new Intent(SignInActivity.this,HomeActivity.class);					
									startActivity(intent1);
									finish();
                 				}
	                 					else if(returnString.contains(CommonUtil.QUERY_PRESENT))
	                    				{
	                 						CommonUtil.ISVERSIONVALID=true;
		                						   // Dialogs must be built on the UI thread, so this
		                						   // branch posts its work there.
		                						   runOnUiThread(new Runnable(){
		                						        public void run() {
		                						        	CommonUtil.isConnectionSet=true;
		                						        	if(progress!=null && progress.isShowing())
		                						        		progress.dismiss();
		                						        	
		                						        	final Dialog dialog = new Dialog(SignInActivity.this,R.style.cust_dialog);
		                									dialog.setContentView(R.layout.custom1);

		                									 // Set dialog title
		                									dialog.setTitle(getApplicationContext().getResources().getString(R.string.user_already_present));

		                									Button dialogButtonOK = (Button)dialog.findViewById(R.id.dialogButtonEmail); 
		                									  dialogButtonOK.setOnClickListener(new View.OnClickListener() 
		                									  {
		                										  @Override
		                										  public void onClick(View v) 
		                										  {
		                											  // activateCode stores the plain code in codesent
		                											  // before the request starts. SendCodeEmail, launched
		                											  // after the server accepts the reset, mails that
		                											  // stored code.
		                											  int newpass = activateCode(5);
		                											  String email1 = edtEmail.getText().toString();
		                											  if(email1!=null)
		                												  resetpassword(email1+","+newpass);
		                											dialog.dismiss();
		                										  }
		                										});
		                									
		                									Button dialogButtonCancel = (Button)dialog.findViewById(R.id.dialogButtonCancel1); 
		                									dialogButtonCancel.setOnClickListener(new View.OnClickListener() 
		                									  {
		                										  @Override
		                										  public void onClick(View v) 
		                										  {
		                											dialog.dismiss();
		                											// Declining a reset closes the sign-up screen
		                											// entirely.
		                											finish();
		                										  }

		                										  
		                										});
		                									
		                									  
		                									  dialog.show(); 
		                						        	
		                						        	
		                						        }
		                						   });
	                        		
	                    				}
	                 					
	                 					else if(returnString.contains(CommonUtil.VERSION_NOTOK))
										 {
											 // A false value here is what the finally block tests
											 // to close the screen.
											 CommonUtil.ISVERSIONVALID = false;
											 runOnUiThread(new Runnable(){
			                						        public void run() {
												CommonUtil.isConnectionSet=false;
												Toast.makeText(SignInActivity.this,getResources().getString(R.string.version_mismatch),Toast.LENGTH_SHORT).show();
											 }
										  });
									 }
									 else
									 {
										 // An unrecognised reply still counts as a valid version,
										 // so the screen stays open and only a failure toast
										 // appears.
										 CommonUtil.ISVERSIONVALID = true;
										 runOnUiThread(new Runnable(){
		                						        public void run() {
											CommonUtil.isConnectionSet=false;
											Toast.makeText(SignInActivity.this,getResources().getString(R.string.signin_fail),Toast.LENGTH_SHORT).show();
										 }
									  });
									 }
	                 					
	                 					
									}
	                 			
	                 			reader.close();
	                 			
	                        }catch (Exception e)
	                        {
	                        	// Any exception in the exchange, including parse and index errors
	                        	// on a malformed reply, ends up here.
	                        	runOnUiThread(new Runnable(){
	                			     			
			                			     			@Override
			                			     			public void run() {
											CommonUtil.isConnectionSet=false;
			                			     				Toast.makeText(SignInActivity.this,getResources().getString(R.string.signin_fail),Toast.LENGTH_SHORT).show();
			                			     				
			                			     			}
			                			     		});
	                            
	                            Log.d("Exception", e.toString());
	                            
	                            
	                        }finally {
	                        	runOnUiThread(new Runnable() {
	                	            public void run() {
	                	         	 if (progress != null && progress.isShowing()) {
	                	                     progress.dismiss();
	                	                 }
	                	            }
	                	        });
	                        	// ISVERSIONVALID is static, so if an exception happens before any
	                        	// branch sets it, the value left by an earlier run decides whether
	                        	// the screen closes.
	                        	if(!CommonUtil.ISVERSIONVALID)
		 			      	 {
	 			      		 		finish();
		 			      	 }
	                        }
	                        
	                        

	             }

	         }).start();
	    
	}
	
	/**
	 * Generates a random code of the given length, keeps it in codesent
	 * and returns its hash code.
	 */
	private int activateCode( int len )
	   {
		    StringBuilder sb = new StringBuilder( len );
		    for( int i = 0; i < len; i++ ) 
		    {
		    	// Each symbol is drawn uniformly from the 36 in AB; with len 5 there are 36⁵ =
		    	// 60,466,176 possible codes.
		    	sb.append( AB.charAt( rnd.nextInt(AB.length()) ) );
		    }
		    codesent = sb.toString();
		    pass_with_hashcode = codesent.hashCode();
		    return pass_with_hashcode;
	}
	
	void resetpassword(String name)
	{
		final String name1=name;
		
		new Thread(new Runnable()
		         {
		             
				 	private URLConnection connection;
					private String returnString;

					@Override
		             public void run() {
		                 URL url;
		                 
		                        try {
		                            url = new URL("https://server.example/MyHealth/");
		                            connection=url.openConnection();
		                            connection.setDoOutput(false);
		                            
		                            
		                            String inputQuery = "myhealth_resetpwd&"+name1;
		                            
		                           
		                            connection.setDoOutput(true);
		                 			
		                 			OutputStreamWriter out=new OutputStreamWriter(connection.getOutputStream());
		                 			
		                 			out.write(inputQuery);
		                 			
		                 			out.close();
		                 			
		                 			
		                 			 BufferedReader reader= new BufferedReader(new InputStreamReader(connection.getInputStream()));
		                 			if(reader!=null)
		                 			{
		                 				returnString=reader.readLine();
		                 					System.out.println("returnString::+"+returnString);
		                 					
		                 					// Matches a literal marker here instead of the
		                 					// CommonUtil constants used during registration.
		                 					if(returnString.contains("query_success"))
		                 					{
		                 						runOnUiThread(new Runnable(){
		                	     			
		                        			     			@Override
		                        			     			public void run() {
		                        			     				 // AsyncTask.execute must be called on the main
		                        			     				 // thread, which is why the task is started inside
		                        			     				 // runOnUiThread.
		                        			     				 new SendCodeEmail().execute("");
		                        			     				
		                        			     			}
		                        			     		});
		                 							
		                 					}else{
		                 						runOnUiThread(new Runnable(){
		                				     			
		                        			     			@Override
		                        			     			public void run() {
		                        			     				Toast.makeText(SignInActivity.this,getResources().getString(R.string.password_change_fail),Toast.LENGTH_SHORT).show();
		                        			     				
		                        			     			}
		                        			     		});
		                 						
		                 					}
											
		                 					
		                 					
										}
		                 			
		                 			   reader.close();
		                        }catch (Exception e)
		                        {
		                        	runOnUiThread(new Runnable(){
		       			     			
		                			     			@Override
		                			     			public void run() {
		                			     				Toast.makeText(SignInActivity.this,getResources().getString(R.string.password_change_fail),Toast.LENGTH_SHORT).show();
		                			     				
		                			     			}
		                			     		});
		                            
		                            Log.d("Exception", e.toString());
		                            
		                            
		                        } 
		                        
		                        

		             }

		         }).start();
		 
	}
	
	/**
	 * Mails the plain reset code to the address in email_id, then moves to the login screen. The
	 * string argument passed to execute is not read.
	 */
	private class SendCodeEmail extends AsyncTask<String, Void, Void>
       {		 

	       
	       private ProgressDialog progressDialog;
	       
		@Override
		protected Void doInBackground(String... params) {
			GMailSender sender = new GMailSender("sender@mail.example", "YOUR_MAIL_PASSWORD");
	        try {
	            // Subject and body are built when the task runs, from codesent and email_id as
	            // they stand then. A sending error is only logged, so onPostExecute still reports
	            // the message as sent.
	            sender.sendMail("Your Health App Password", 
	                    "Your new MyHealth App password for user id "+email_id+" is- "+codesent,  
	                    "sender@mail.example", email_id);
	        } catch (Exception e) {   
	            Log.e("SendMail", e.getMessage(), e);
	        } 
	        
	    	return null;
		}
		
			
		 @Override
	     protected void onPreExecute() {
	        super.onPreExecute();
	        if (progressDialog == null) 
	        {
	        	progressDialog = new ProgressDialog(SignInActivity.this);
	        }
	        
	        	// ProgressDialog.show creates and displays a new dialog and assigns it to the
	        	// field; that dialog is the one dismissed in onPostExecute.
	        	progressDialog = ProgressDialog.show(SignInActivity.this, getResources().getString(R.string.ProgressDialog_Title), getResources().getString(R.string.ProgressDialog_Message));
	    	// The dialog cannot be cancelled, so the user waits until the mail attempt finishes.
	    	progressDialog.setCancelable(false);
	    	progressDialog.setIndeterminate(true);
	    		

	    }
	    @Override
	    protected void onProgressUpdate(Void... values)
	    {
	         	
	    }
	    @Override
	    protected void onPostExecute(Void result) 
	    {
	          super.onPostExecute(result);
	          progressDialog.dismiss();
	          Toast.makeText(SignInActivity.this,getResources().getString(R.string.MessageSent),Toast.LENGTH_LONG).show();
	      	 
	      	// After a reset the user signs in with the mailed code on the login screen, and this
	      	// screen is closed.
	      	Intent intent = new Intent(SignInActivity.this,LoginActivity.class);
            startActivity(intent);
            finish();
	     }
		}

	/**
	 * Checks the name, then the email, then the password. The first failure sets that field's
	 * error and shows a toast, and later fields are not checked. The email only needs an '@' and a
	 * '.' somewhere, so "a.b@c" passes. The method returns true only when all three checks pass.
	 */
	private boolean isValid() {
			boolean value = false;
			String userid = edtEmail.getText().toString();
	    	String password = edtPass.getText().toString();
	    	String name = edtName.getText().toString();
	    	if(name!="null" && name.length()!=0)
	    	{
	    		if(userid.length() != 0 && userid != "null" && userid.contains("@") && userid.contains(".")){
					if(password != "null" && password.length() != 0){
						value = true;
					}else{
						edtPass.setError(getResources().getString(R.string.pwd_error));
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.pwd_error), Toast.LENGTH_SHORT).show();
					}	
				}else{
					edtEmail.setError(getResources().getString(R.string.email_error));
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.email_error), Toast.LENGTH_SHORT).show();
				}
	    	}
	    	else
			{
	    		edtName.setError(getResources().getString(R.string.firstname_error));
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.firstname_error), Toast.LENGTH_SHORT).show();
			}
			return value;
		}
	
}
