/*
 * Lets a signed-in user change their password. Submit first checks the three fields with isValid,
 * then shows a blocking progress dialog. It then posts "email,oldHash,newHash" to the server from
 * a worker thread started by changePassword. On a "query_success" reply the new hash is kept in
 * CommonUtil.PWD_STRING and in the "MHMainUser" preferences. Every outcome ends with the dialog
 * dismissed and the host activity finished. Cancel just opens the left navigation drawer.
 */
package in.nornefen.perfectganesh.myhealth.drawer_fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import in.nornefen.perfectganesh.myhealth.HomeActivity;
import in.nornefen.perfectganesh.myhealth.R;
import in.nornefen.perfectganesh.myhealth.util.CommonUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;

public class ForgotPasswordFragment extends Fragment implements View.OnClickListener{
	
	private EditText edt_old_password;
	private EditText edt_new_password;
	private EditText edt_confirm_password;
	private Button btn_submmit;
	private Button btn_cancel;
	/**
	 * Shown on the UI thread in onClick and dismissed from runnables that the worker thread posts
	 * back to the UI thread.
	 */
	private ProgressDialog progress;
	private String userid;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.forgot_password, container,
				false);
		edt_old_password = (EditText)rootView.findViewById(R.id.edt_old_password);
		edt_new_password = (EditText)rootView.findViewById(R.id.edt_new_password);
		edt_confirm_password = (EditText)rootView.findViewById(R.id.edt_confirm_new_password);
		btn_submmit = (Button)rootView.findViewById(R.id.btn_change_pass_submmit);
		btn_cancel = (Button)rootView.findViewById(R.id.btn_change_pass_cancel);
		// Both buttons share this fragment's onClick, which tells them apart by view id.
		btn_submmit.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
		return rootView;
	}
	
	
	
	@Override
	public void onClick(View v) {
		
		// Submit only sends a request once isValid passes; otherwise isValid has already flagged
		// the bad field and shown a toast.
		if(v.getId() == R.id.btn_change_pass_submmit)
		{
			if(isValid() == true)
			{
				if(progress ==null)
				progress = new ProgressDialog(getActivity());
				// ProgressDialog.show builds and shows a new dialog, so this replaces whatever the
				// line above assigned. Being non-cancelable, the dialog stays up until the worker
				// thread dismisses it.
				progress =  ProgressDialog.show(getActivity(), "", getActivity().getResources().getString(R.string.please_wait));
				progress.setCancelable(false);
				progress.setIndeterminate(true);
				// Passwords are sent as their String hash codes
				int old_pass = edt_old_password.getText().toString().hashCode();
				int new_pass = edt_new_password.getText().toString().hashCode();
				// For example, old password "abc" hashes to 96354, giving
				// "user@x,96354,<newHash>". A hash may be negative, such as "-1234", which still
				// splits cleanly on commas.
				changePassword(CommonUtil.mainuser.getUseremail()+","+old_pass+","+new_pass);
			}
		}
		// Cancel leaves the form as it is and only slides the navigation drawer open from the
		// left.
		if(v.getId() == R.id.btn_change_pass_cancel)
		{
				((DrawerLayout)this.getActivity().findViewById(R.id.drawer_layout))
				 .openDrawer(Gravity.LEFT);
		}
	}
	
	
	/**
	 * Expects name as "email,oldHash,newHash"; index 2 of its comma split is read back as the new
	 * hash on success. The network call and all handling run on a new thread, so this returns at
	 * once.
	 */
	void changePassword(final String name)
	{
		Thread thread = new Thread()
		 {
			 Dialog dialog1;
			 boolean checkerror =false;
			 private String returnString ="Default";
			  private URLConnection connection;
			 @Override public void run() 
			 {
				  try {
				   URL url = new URL("https://myhealth-server.example/MyHealth/"); 
				   connection = url.openConnection();  
				    connection.setDoOutput(false);
				      // The request body is the command name, an ampersand, then the comma-joined
				      // triple.
				      String inputQuery = "myhealth_changepwd" + "&" + name;
				      connection.setDoOutput(true);
				     OutputStreamWriter  out = new OutputStreamWriter(connection.getOutputStream());
				     out.write(inputQuery);
				     out.close();
				     BufferedReader in1 = new BufferedReader(new InputStreamReader(connection.getInputStream()));
				     if (in1 != null)
				     { 
				      // Only the first reply line is examined. If the stream is empty, readLine
				      // gives null, contains then throws NullPointerException, and the catch below
				      // handles it as a failure.
				      returnString = in1.readLine(); 
				      
				      // Any reply containing "query_success" anywhere in the line counts as
				      // success.
				      if (returnString.contains("query_success")) 
				      { 
				       // "Continue" and Home's refresh log in with the new password from now on
				       CommonUtil.PWD_STRING = name.split(",")[2];
				       getActivity().getSharedPreferences("MHMainUser", Context.MODE_PRIVATE).edit().putString("password", CommonUtil.PWD_STRING).commit();
				       Runnable myRunnable = new Runnable()
				       {
				      	    public void run() 
				      	    { 
				      	    	if(progress.isShowing())
								{
								    progress.dismiss();
								}
				      	    	Toast.makeText(getActivity(), 
										getResources().getString(R.string.password_change_sucess), Toast.LENGTH_SHORT).show();
				             }
				        };
				              getActivity().runOnUiThread(myRunnable);     
				      } 
				      else
				      {
				    	  // A reply without the marker only shows the failure toast; checkerror
				    	  // still ends up true, so HomeActivity is not started for this case.
				    	  Runnable myRunnable = new Runnable()
					       {
					      	    public void run() 
					      	    { 
					      	    	Toast.makeText(getActivity(), 
											getResources().getString(R.string.password_change_fail), Toast.LENGTH_SHORT).show();
					             }
					        };
					        getActivity().runOnUiThread(myRunnable);   
				      }
				     }
				      in1.close();
				      // Set once a reply line was read, whatever it said; only an exception leaves
				      // it false.
				      checkerror = true;
				    } catch (Exception e) 
				      {
				      checkerror = false;
				      Log.d("Exception", e.toString());
				    }
				  
				  finally
				  {
				   // Runs on every path, including after an exception, so the progress dialog is
				   // always dismissed.
				   Runnable myRunnable = new Runnable()
				   {
				  	    public void run() 
				  	    {
				  	    	if(progress.isShowing())
				     		{
				     		    progress.dismiss();
				     		}
                         } 
				    };
				    
					   getActivity().runOnUiThread(myRunnable);
				    // Only when an exception occurred: show the failure toast and start
				    // HomeActivity afresh.
				    if(!checkerror)
				     	{
						   Runnable myRunnable1 = new Runnable()
						   {
						  	    public void run() 
						  	    {
		                        	Toast.makeText(getActivity(), 
											getResources().getString(R.string.password_change_fail), Toast.LENGTH_SHORT).show();
		                        } 
						    };
							 getActivity().runOnUiThread(myRunnable1);
				     			
				           	Intent intenthome = new Intent(getActivity(),HomeActivity.class );
				   			startActivity(intenthome);
				     	}
				     	// The host activity is finished in every case, successful or not.
				     	getActivity().finish();
				    }
				 }
				};
				
				thread.start();  
	}
	
	
	/**
	 * Checks the fields in order (old, new, confirm) and stops at the first failure, setting that
	 * field's error and showing a long toast. It returns true only when all three are non-empty
	 * and confirm equals new.
	 */
	private boolean isValid() 
	{
   		boolean valid = false;
   		String old_password = edt_old_password.getText().toString();
   		String new_password = edt_new_password.getText().toString();
   		String con_new_password = edt_confirm_password.getText().toString();
   		if ((old_password.length() == 0) || (old_password == "null")) 
   		{
   			edt_old_password.setError("Invalid Old Password");
   			Toast.makeText(getActivity(), "Old Password id Not Valid", Toast.LENGTH_LONG).show();
   		} 
   		else if ((new_password == "null") || (new_password.length() == 0)) 
   		{
   			 edt_new_password.setError("Invalid New Password");
   			 Toast.makeText(getActivity(), "New Password Not Valid", Toast.LENGTH_LONG).show();
   		} 
   		else if ((con_new_password == "null") || (con_new_password.length() == 0) || !con_new_password.equals(new_password)) {
   			edt_confirm_password.setError("Invalid Confirm Password");
   			Toast.makeText(getActivity(), "Confirm Password Not Valid", Toast.LENGTH_LONG).show();
   		} 
   		else if((con_new_password != "null")&&(con_new_password.length() != 0))
   		{
                if(con_new_password.equals(new_password))
                    {
                    	valid = true;
                    }
                    else
                    {
                    	 edt_confirm_password.setError("Invalid Confirm Password");
                    	 edt_new_password.setError("Invalid New Password");
                    	 Toast.makeText(getActivity(), "Passwords do not match", Toast.LENGTH_LONG).show();	
                    }
                   
                }
                else
                {
                	 valid = false;
                	 
                }
 	
		return valid;

	}

}
