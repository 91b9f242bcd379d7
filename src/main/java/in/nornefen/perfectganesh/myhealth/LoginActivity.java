/*
 * Runs the login screen: an image carousel that flips by itself, email and password entry,
 * Continue and Logout for a saved user, registration and a password reset. Version check, login
 * and reset each run on a new thread that posts one text query to the same backend URL, reads one
 * response line and returns to the UI through runOnUiThread. The preferences file "MHMainUser"
 * holds the saved email and password hash; onCreate reads it to choose which buttons show, and
 * logoutFunc clears it and deletes the database tables. The threads write static flags and the
 * loaded users into CommonUtil and isConnectionOK. A reset needs activateCode to run before
 * resetpassword, so that codesent and email_id are set when SendCodeEmail sends its mail.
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import in.nornefen.perfectganesh.myhealth.util.CommonUtil;
import in.nornefen.perfectganesh.myhealth.util.DataService;
import in.nornefen.perfectganesh.myhealth.util.GMailSender;
import in.nornefen.perfectganesh.myhealth.util.MyHealthUsers;
import in.nornefen.perfectganesh.myhealth.util.UsersHealth;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Random;

public class LoginActivity extends Activity {

    /**
     * Email and password entry area; hidden at start when a saved email exists, shown again by
     * Forgot Password and by logoutFunc.
     */
    LinearLayout layout;
    CheckBox terms;
    private TextView readmore;
    /**
     * Follows the terms checkbox and starts false; the Login button only proceeds when it is true,
     * while the Continue path does not check it.
     */
    Boolean checkChange = false;
    /**
     * Set by the login thread in its failure branches and read by the UI runnable in loginUser's
     * finally block to choose the toast text; if it is still null the toast falls back to
     * "Connection Error".
     */
    String message = null;
    /**
     * Address that SendCodeEmail mails the reset code to; the Forgot Password dialog sets it
     * before resetpassword starts, and the mail task reads it later on another thread.
     */
    private String email_id = null;
    private String EMAIL_REGEX = "^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$";
    /**
     * onCreate adds one ImageView per entry in this order, so the flipper's child index equals the
     * index here; that index is sent to MultiTouchActivity as "Number".
     */
    int[] resources = {R.drawable.first, R.drawable.fourth};
    private Button continue_here;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * Plain reset code built by activateCode and placed in the mail body by SendCodeEmail.
     */
    private String codesent = "null";
    /**
     * String.hashCode of codesent, which is the value resetpassword sends to the server. Login
     * also sends the hashCode of the typed password, so typing the mailed code produces the same
     * number the reset stored.
     */
    private int pass_with_hashcode = 0;
    /**
     * Static; loginUser sets it true on a successful response and false on a failure response or
     * an exception.
     */
    public static Boolean isConnectionOK = false;
    private TextView pwd;
    private Button logout;

    /**
     * Replaces the action bar's home icon and title with an inflated custom view that shows the
     * welcome string. It calls getActionBar, so it runs after setContentView in onCreate.
     */
    private void setCustomActionbar() {
        ActionBar mActionBar = getActionBar();
        mActionBar.setDisplayShowHomeEnabled(false);
        mActionBar.setDisplayShowTitleEnabled(false);

        LayoutInflater mInflater = LayoutInflater.from(this);

        View mCustomView = mInflater.inflate(R.layout.custom_actionbar_home, null);


        TextView mTitleTextView =
                (TextView) mCustomView.findViewById(R.id.title_text);
        mTitleTextView.setText(getResources().getString(R.string.welcome_str));

        ImageButton imageButton = (ImageButton) mCustomView
                .findViewById(R.id.imageButton);
        imageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(),getResources().getString(R.string.RefreshString),Toast.LENGTH_LONG).show();
            }
        });

        // The refresh button keeps its toast listener but is invisible, so it cannot be tapped on
        // this screen.
        imageButton.setVisibility(View.INVISIBLE);
        mActionBar.setCustomView(mCustomView);
        mActionBar.setDisplayShowCustomEnabled(true);
    }


    private ViewFlipper mViewFlipper;
    private Button login;
    private Button signIn;
    /**
     * Built in onCreate and fed only from onTouchEvent, so it must exist before the first touch
     * reaches the activity.
     */
    private GestureDetector mGestureDetector;

    private EditText ediEmail;
    private EditText password;

    /**
     * Builds the screen, starts the version check in the background and chooses between saved-user
     * mode and entry mode from the preferences.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setCustomActionbar();
        // The screen size and density are only written to the log; nothing else uses them.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        float den=getResources().getDisplayMetrics().density;
        Log.d("PHONESPECSMH","Density = "+den);
        Log.d("PHONESPECSMH","height = "+height);
        Log.d("PHONESPECSMH","width = "+width);

        // If the package lookup fails, versionName stays null and the string concatenation in
        // checkVersion sends the text "null" as the version.
        String versionName = null;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // checkVersion returns at once; on a mismatch its thread shows a toast and finishes this
        // activity later, possibly after the user has started typing.
        checkVersion(versionName);

        mViewFlipper = (ViewFlipper) this.findViewById(R.id.viewFlipper);
        login = (Button)findViewById(R.id.login);
        signIn = (Button)findViewById(R.id.sign_in);

        pwd=(TextView) findViewById(R.id.password_textview);
        ediEmail = (EditText)findViewById(R.id.edt_Email);
        password = (EditText)findViewById(R.id.edt_Password);
        layout=(LinearLayout) findViewById(R.id.linearlayout_hide);
        continue_here = (Button) findViewById(R.id.btn_continue);
        readmore = (TextView) findViewById(R.id.readmore_login);
        terms = (CheckBox) findViewById(R.id.checkbox_condition_login);
        logout = (Button) findViewById(R.id.btn_logout);

        pref = getApplicationContext().getSharedPreferences("MHMainUser", MODE_PRIVATE);
        String emailString=pref.getString("email", null);
        // A saved email means an earlier manual login succeeded, so Continue and Logout are shown
        // and the entry area is hidden; otherwise the reverse.
        if(emailString!=null)
        {
            layout.setVisibility(View.GONE);
            continue_here.setVisibility(View.VISIBLE);
            logout.setVisibility(View.VISIBLE);
        }
        else
        {
            layout.setVisibility(View.VISIBLE);
            continue_here.setVisibility(View.GONE);
            logout.setVisibility(View.GONE);
        }
        terms.setText(getResources().getString(R.string.terms_conditions));
        terms.setTextColor(Color.parseColor("#000000"));
        terms.setTextSize(14);
        // Keeps checkChange equal to isChecked; the Login click handler reads the field instead of
        // the checkbox.
        terms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                if (isChecked) {
                    checkChange = true;
                } else {
                    checkChange = false;
                }
            }
        });

        readmore.setText(Html.fromHtml("<u>Read more</u>"));

        readmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LoginActivity.this,TermsConditions_Login.class);
                startActivity(i);

            }
        });

        pwd.setText(Html.fromHtml("<u>Forgot Password?</u>"));
        // Puts the screen back into entry mode before opening the reset dialog, so the user can
        // type the mailed code as a password afterwards.
        pwd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                continue_here.setVisibility(View.GONE);
                logout.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
                login.setVisibility(View.VISIBLE);
                signIn.setVisibility(View.VISIBLE);
                showForgotPwdDialog();

            }
        });

        // One ImageView per drawable; setAdjustViewBounds keeps each image's aspect ratio inside
        // the flipper.
        for(int i=0;i<resources.length;i++)
        {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(resources[i]);
            imageView.setAdjustViewBounds(true);
            mViewFlipper.addView(imageView);
        }
        mViewFlipper.setInAnimation(this, android.R.anim.fade_in);
        mViewFlipper.setOutAnimation(this, android.R.anim.fade_out);
        CustomGestureDetector customGestureDetector = new CustomGestureDetector();
        mGestureDetector = new GestureDetector(this,	customGestureDetector);
        // The carousel flips every 3000 ms with fade in and fade out, and swipes from
        // CustomGestureDetector also move it.
        mViewFlipper.setAutoStart(true);
        mViewFlipper.setFlipInterval(3000);
        mViewFlipper.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The index of the displayed image is passed on so that MultiTouchActivity can
                // tell which picture was tapped.
                int currentChild = mViewFlipper.getDisplayedChild();
                System.out.println("Current Child : "+currentChild);
                Intent i = new Intent(LoginActivity.this,MultiTouchActivity.class);
                i.putExtra("Number", currentChild);
                startActivity(i);
            }
        });


        login.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // The else branch runs when either check fails, so invalid input shows isValid's
                // toast and also the terms dialog.
                if (isValid() && checkChange) {
                    String EMAIL = ediEmail.getText().toString();
                    String PASSWORD = password.getText().toString();
                    PASSWORD=""+PASSWORD.hashCode();
                    String s = EMAIL + "," + PASSWORD;

                    String versionName = null;
                    try {
                        versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // false tells loginUser this is a manual login: on success it saves the typed
                    // email and hash and keeps the existing tables.
                    loginUser(s,false,versionName);
                } else {

                    final Dialog dialog = new Dialog(LoginActivity.this, R.style.cust_dialog);
                    dialog.setTitle(getResources().getString(R.string.terms_heading));
                    dialog.setContentView(R.layout.dialog_for_terms);
                    Button dialogButton = (Button) dialog.findViewById(R.id.btn_dlialog_ok);
                    // if button is clicked, close the custom dialog
                    dialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }

            }
        });

        signIn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // CommonUtil is reset before registration, and finish removes this screen so Back
                // from SignInActivity does not return here.
                CommonUtil.resetCommonUtil();
                Intent i = new Intent(LoginActivity.this,SignInActivity.class);
                startActivity(i);
                finish();
            }
        });


        continue_here.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The saved password is already the hash text, so s has the same "email,hash" form
                // as a manual login. With cleared preferences both reads give null and s becomes
                // "null,null".
                pref=getApplicationContext().getSharedPreferences("MHMainUser", MODE_PRIVATE);
                String emailString=pref.getString("email", null);
                String passwordString=pref.getString("password", null);
                System.out.println("EMAIL STRING in Continue: "+emailString);
                String s=emailString+","+passwordString;

                String versionName = null;
                try {
                    versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // true makes loginUser delete the tables before storing fresh data and skip
                // rewriting the preferences.
                loginUser(s,true,versionName);
            }
        });

        logout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                logoutFunc();
            }
        });

    }

    /**
     * Posts CommonUtil.CHECKVERSION joined to the version name with "&" and reads one response
     * line. A line containing VERSION_OK keeps the version valid; any other line marks it invalid.
     * The finally block stores the result in CommonUtil.ISVERSIONVALID and, when invalid, shows a
     * toast and finishes the activity on the UI thread.
     */
    public void checkVersion(final String version_name){
        // fetch data
        Thread thread = new Thread(new Runnable() {
            private URLConnection connection;
            private String returnString;

            @Override
            public void run() {

                boolean return_status = false;
                try {
                    Log.d("my health", "checkVersion");
                    URL url = new URL("https://backend.example/MyHealth/");
                    connection = url.openConnection();

                    connection.setDoOutput(false);
                    String inputQuery = CommonUtil.CHECKVERSION+"&"+version_name;

                    // The later setDoOutput(true) call decides the setting, and getOutputStream
                    // needs it; the body must be written and closed before the input stream is
                    // read.
                    connection.setDoOutput(true);
                    OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream());
                    out.write(inputQuery);
                    out.close();

                    BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));

                    if (in != null) {
                        // An empty response makes readLine return null, so contains throws and the
                        // catch block handles it like a network failure.
                        returnString = in.readLine();

                        if (returnString.contains(CommonUtil.VERSION_OK)) {
                            Log.d("my health", "VERSION_OK successful");
                            return_status = true;

                        }  else {
                            Log.d("my health","VERSION_OK error");
                            return_status = false;
                        }
                    }
                    in.close();

                } catch (Exception e) {
                    return_status = true;   // an unreachable server says nothing of the version: the app works offline
                    Log.d("Exception", e.toString());
                } finally {
                    Log.d("my health", "Connection in finally");
                    // Runs after success and after an exception alike, so the flag is always
                    // written before the thread ends.
                    CommonUtil.ISVERSIONVALID = return_status;

                    if (!CommonUtil.ISVERSIONVALID) {
                        // Toast to show
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                Toast.makeText(LoginActivity.this, getResources().getString(R.string.version_mismatch), Toast.LENGTH_LONG).show();
                                finish();
                            }
                        });
                    }
                }
            }
        });
        thread.start();
    }


    // Function to generate Password

    //Activation key generation
    static Random rnd = new SecureRandom();
    /**
     * Alphabet of 10 digits and 26 capital letters; rnd is a static SecureRandom shared by every
     * instance of the activity.
     */
    static final String AB = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * Draws len characters uniformly from AB; with len 5 that gives 36^5 = 60,466,176 possible
     * codes. It overwrites codesent and pass_with_hashcode and returns the hash, which may be
     * negative, so the value sent can read "-12345".
     */
    private int activateCode(int len) {
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++)
            sb.append(AB.charAt(rnd.nextInt(AB.length())));

        codesent=sb.toString();
        pass_with_hashcode=codesent.hashCode();
        return pass_with_hashcode;
    }

    /**
     * Posts "myhealth_resetpwd&" followed by "email,hash" and reads one line. A line containing
     * "query_success" starts SendCodeEmail on the UI thread; any other line, and any exception,
     * shows password_change_fail.
     */
    void resetpassword(final String name) {
        // fetch data
        Thread thread = new Thread(new Runnable() {
            private URLConnection connection;
            private String returnString;

            @Override
            public void run() {
                try {
                    URL url = new URL("https://backend.example/MyHealth/");
                    connection = url.openConnection();

                    connection.setDoOutput(false);
                    String inputQuery = "myhealth_resetpwd&" + name;

                    connection.setDoOutput(true);
                    OutputStreamWriter out = new OutputStreamWriter(
                            connection.getOutputStream());
                    out.write(inputQuery);
                    out.close();

                    BufferedReader in = new BufferedReader(
                            new InputStreamReader(connection.getInputStream()));

                    if (in != null) {
                        returnString = in.readLine();
                        System.out.println("returnString::+"+returnString);
                        if (returnString.contains("query_success")) {
                            // Call SendEmail code
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    // The task is created and executed from the UI thread, as
                                    // AsyncTask requires; the empty argument is ignored by
                                    // doInBackground.
                                    new SendCodeEmail().execute("");
                                }
                            });

                        } else {

                            runOnUiThread(new Runnable() {
                                public void run() {
                                    Toast.makeText(
                                            LoginActivity.this,
                                            getResources()
                                                    .getString(
                                                            R.string.password_change_fail),
                                            Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                    in.close();

                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(
                                    LoginActivity.this,
                                    getResources().getString(
                                            R.string.password_change_fail),
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
                    Log.d("Exception", e.toString());
                }

            }
        });
        thread.start();
    }


    // Send email on user id form

    private class SendCodeEmail extends AsyncTask<String, Void, Void> {

        /**
         * SendCodeEmail reads email_id and codesent when doInBackground runs, so it mails whatever
         * the last dialog submission stored. A send failure is only logged, and onPostExecute
         * still shows "Message sent..".
         */
        private ProgressDialog progressDialog;
        @Override
        protected Void doInBackground(String... params) {

            GMailSender sender = new GMailSender("sender@mail.example","PASSWORD_PLACEHOLDER");
            try {
                sender.sendMail("Your Health App Password",
                        "Your new MyHealth App password for user id "
                                +email_id+" is- "+codesent,
                        "sender@mail.example", email_id);

            } catch (Exception e) {
                Log.e("SendMail", e.getMessage(), e);
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(progressDialog == null)
                progressDialog = new ProgressDialog(LoginActivity.this);

            progressDialog = ProgressDialog.show(LoginActivity.this,
                    getResources().getString(R.string.ProgressDialog_Title),
                    getResources().getString(R.string.ProgressDialog_Message));
            // The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it
            // after the send attempt.
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();
            Toast.makeText(LoginActivity.this,"Message sent..", Toast.LENGTH_LONG).show();
        }

    }

    //	Activities for Forgot Password

    void showForgotPwdDialog() {

        // Dialog that asks for the email address and starts the reset for that address.
        final Dialog dialog = new Dialog(LoginActivity.this,R.style.cust_dialog);
        dialog.setContentView(R.layout.custom_dialog2);
        dialog.setTitle(getApplicationContext().getResources().getString(R.string.user_reset_pwd));


        TextView txt = (TextView) dialog.findViewById(R.id.text_change_password);
        txt.setText(getApplicationContext().getResources().getString(R.string.user_reset_pwd_txt));

        final EditText edtEmailDialog = (EditText) dialog.findViewById(R.id.edtEmail);

        Button dialogButtonOK = (Button) dialog.findViewById(R.id.dialogButtonEmail);
        dialogButtonOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each OK press generates a new code before the email is read, so only the most
                // recent code matches what is sent to the server and mailed.
                int newpass = activateCode(5);
                String email = edtEmailDialog.getText().toString();
                if (email != null) {
                    // email_id must be set before resetpassword starts, because the mail task
                    // started from that thread reads it.
                    email_id = email;

                    // Save new password and send email
                    resetpassword(email + "," + newpass);
                } else {
                    email_id = "no_email@app.example";
                }
                dialog.dismiss();
            }
        });

        Button dialogButtonCancel = (Button) dialog.findViewById(R.id.dialogButtonCancel1);
        dialogButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    // Custom Gesture Detector Class
    class CustomGestureDetector extends GestureDetector.SimpleOnGestureListener {
        /**
         * CustomGestureDetector turns horizontal flings into carousel moves: a fling ending left
         * of its start shows the next image, one ending right shows the previous, and equal x
         * positions do nothing. It returns the superclass result.
         */
        @Override  
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e1.getX() > e2.getX()) {
                mViewFlipper.showNext();
            }

            if (e1.getX() < e2.getX()) {
                mViewFlipper.showPrevious();
            }

            return super.onFling(e1, e2, velocityX, velocityY);

        }
    }

    /**
     * Every touch that reaches the activity goes to the gesture detector first, then to the
     * default handling, whose result is returned.
     */
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.logout, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // The settings item is consumed without any action; only logout_menu does work.
        if (id == R.id.action_settings) {
            return true;
        }
        else if(id == R.id.logout_menu)
        {
            logoutFunc();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called from the UI thread and also from the login thread on a password mismatch or version
     * error. For that reason the visibility changes go through runOnUiThread, while clearUserData
     * runs on the caller's thread.
     */
    private void logoutFunc() {

        String emailString=pref.getString("email", null);
        System.out.println("EMAIL STRING : "+emailString);
        clearUserData(this);

        runOnUiThread(new Runnable() { public void run() {
        layout.setVisibility(View.VISIBLE);
        continue_here.setVisibility(View.GONE);
        logout.setVisibility(View.GONE);
        login.setVisibility(View.VISIBLE);
        signIn.setVisibility(View.VISIBLE);
        } });


    }

    public void clearUserData(Context ctx)
    {

        // clear removes every key in "MHMainUser", and commit writes the change before the tables
        // are deleted.
        SharedPreferences settings = ctx.getSharedPreferences("MHMainUser", MODE_PRIVATE);
        SharedPreferences.Editor ed = settings.edit();
        ed.clear();
        ed.commit();

        // Delete all Database Tables
        DataService ds = new DataService(this);
        ds.DeleteTables();
    }

    /**
     * Requires both fields to be non-empty, then the whole email to match EMAIL_REGEX. Each
     * failure shows its own toast and returns false; the password is only checked for being
     * non-empty.
     */
    public Boolean isValid(){

        String e = ediEmail.getText().toString();
        String p = password.getText().toString();

        Boolean b;
        if(e.length() != 0 && p.length() != 0) {
            Boolean b1 = e.matches(EMAIL_REGEX);
            if(b1){
                b = true;
            }
            else{
                Toast.makeText(LoginActivity.this, getResources()
                        .getString(R.string.email_error),
                        Toast.LENGTH_SHORT).show();
                b = false;
            }
        }
        else{
            Toast.makeText(LoginActivity.this, getResources()
                    .getString(R.string.email_pwd_both),
                    Toast.LENGTH_SHORT).show();
            b = false;
        }
        return b;
    }

    /**
     * Logs the user in at the server and stores the returned user data in the local database.
     */

    void loginUser(final String name,final boolean isDeletedbRequired,final String version_name) {

        ProgressDialog dialog = ProgressDialog.show(this, getResources()
                        .getString(R.string.ProgressDialog_Title),
                getResources().getString(R.string.ProgressDialog_Message),
                true);

        Thread thread = new Thread(new Runnable() {

            private URLConnection connection;
            private String returnString;

            public void run() {
                // The DataService is created on the worker thread and used again in the finally
                // block to read back whatever this login stored.
                DataService db = new DataService(LoginActivity.this);
                try {
                    Log.d("my health", "m login");
                    URL url = new URL("https://backend.example/MyHealth/");
                    connection = url.openConnection();

                    connection.setDoOutput(false);
                    String inputQuery = "myhealth_login;"+version_name+"&" + name;

                    connection.setDoOutput(true);
                    OutputStreamWriter out = new OutputStreamWriter(
                            connection.getOutputStream());
                    out.write(inputQuery);
                    out.close();

                    BufferedReader in = new BufferedReader(
                            new InputStreamReader(connection.getInputStream()));

                    if (in != null) {

                        returnString = in.readLine();

                        // Branches are checked in order, so a line containing QUERY_SUCCESS takes
                        // this path even if it also contains one of the later markers.
                        if (returnString.contains(CommonUtil.QUERY_SUCCESS)) {
                            CommonUtil.ISVERSIONVALID = true;
                            isConnectionOK = true;
                            CommonUtil.isConnectionSet = true;
                            if(!(isDeletedbRequired)){
                                String EMAIL = ediEmail.getText().toString();
                                String PASSWORD=password.getText().toString();
                                editor = pref.edit();
                                editor.putString("email", EMAIL);
                                // The preferences get the hash of the current password field, the
                                // same value sent in the query, which lets Continue rebuild an
                                // identical login string.
                                Integer pwdhascode=PASSWORD.hashCode();
                                editor.putString("password", pwdhascode.toString());
                                editor.commit();
                            }
                            Log.d("my health", "Connection successful Login 1 ---" + returnString);

                            // Delete table if db is true
                            if (isDeletedbRequired) {
                                // On Continue the old tables are removed first, so the database
                                // then holds only what this response contains.
                                db.DeleteTables();
                            }

                            // Tokenize the server response

                            final String[] tokens = returnString.split("&&&");

                            final String[] temp = tokens[0].split("&--&");
                            CommonUtil.MYHEALTH_PACKAGE_COST = temp[0].split("@@@@")[1];

                            String[] mainuser_details = temp[1].split(",");

                            final MyHealthUsers mainuser = new MyHealthUsers();
                            mainuser.setUser_id(Integer.parseInt(mainuser_details[0]));
                            mainuser.setUsername(mainuser_details[1]);
                            mainuser.setUseremail(mainuser_details[2]);
                            mainuser.setUsercountry(mainuser_details[3]);

                            db.AddnewUser(mainuser);

                            // Parse user data
                            // Split to get subuser details
                            if (!(returnString.contains(CommonUtil.No_subuser))) {
                                for (int i = 1; i < tokens.length; i++) {
                                    // Each record is split on "&-&" and needs at least 84 fields.
                                    // A shorter record throws ArrayIndexOutOfBoundsException into
                                    // the catch block, while records stored before it stay in the
                                    // database.
                                    final String[] array = tokens[i].split("&-&");

                                    // Checking gender value to set Male and Female
                                    String gender = null;
                                    // The string "0" maps to CommonUtil.Male, and any other value,
                                    // including an empty field, maps to Female.
                                    if(array[5].equals("0"))
                                    {
                                        gender = CommonUtil.Male;
                                    }
                                    else{
                                        gender = CommonUtil.Female;
                                    }

                                    // Field 0 is parsed as an int and fields 6 to 8 as doubles, so
                                    // non-numeric text there also ends in the catch block. The row
                                    // is deleted by id before it is added, so repeated logins
                                    // replace a sub-user instead of duplicating it.
                                    UsersHealth uh = new UsersHealth(
                                            Integer.parseInt(array[0]),
                                            array[1],array[2],array[3],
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

                                    // Delete subuserdata
                                    db.deleteUserdata(uh.getUser_id());

                                    // Add new Subuser data
                                    db.AddnewUserdata(uh);
                                }
                            }

                            Log.d("my health", "Connection successful Login");
                        }
                        else if (returnString.contains(CommonUtil.QUERY_NOMATCH)) {
                            // Clearing the preferences and tables means a wrong saved password
                            // cannot be used again through Continue; the finally block then finds
                            // no main user and shows this message.
                            message="Password doesnt match";
                            CommonUtil.ISVERSIONVALID = true;

                            logoutFunc();
                        }
                        else if (returnString.contains(CommonUtil.VERSION_NOTOK)) {
                            // ISVERSIONVALID false sends the finally block into its toast and
                            // finish path instead of reading the database.
                            message = getResources().getString(R.string.version_mismatch);
                            CommonUtil.ISVERSIONVALID = false;
                            logoutFunc();
                        }
                        else {
                            // Any other response counts as a connection failure but leaves the
                            // version valid, so the finally block still reads the database.
                            isConnectionOK = false;
                            CommonUtil.isConnectionSet = false;
                            CommonUtil.ISVERSIONVALID = true;
                            message="Connection error";
                            Log.d("my health","Connection error login -- query_fail");
                        }
                    }
                    in.close();

                } catch (Exception e) {
                    // After an exception nothing is deleted, so a user stored by an earlier login
                    // can still be read back in the finally block.
                    message="Connection error";
                    isConnectionOK = false;
                    CommonUtil.isConnectionSet = false;
                    CommonUtil.ISVERSIONVALID = true;
                    Log.d("Exception", e.toString());
                    dialog.dismiss();
                } finally {

                    // Runs after every outcome. An invalid version ends the activity; otherwise
                    // the database decides between opening HomeActivity and showing a toast.
                    if (!CommonUtil.ISVERSIONVALID) {
                        // Toast to show
                        LoginActivity.this.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                Toast.makeText(LoginActivity.this, getResources().getString(R.string.version_mismatch),
                                        Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        });
                        finish();
                    } else {
                        if (CommonUtil.mainuser == null) {
                            CommonUtil.mainuser = new MyHealthUsers();
                        }

                        // To retrieve the user from databases
                        CommonUtil.mainuser = db.ReadAllUser();

                        if (CommonUtil.subuserhealth_lst == null) {
                            CommonUtil.subuserhealth_lst = new ArrayList<UsersHealth>();
                        }

                        // Retrieve records for all users
                        CommonUtil.subuserhealth_lst = db.ReadAllUserData();

                        Log.d("my health", "finally login");

                        // A null user id means no main user is stored: the toast shows message, or
                        // "Connection Error" if no branch set one. A stored id opens HomeActivity,
                        // including after a connection error when an earlier login left data
                        // behind.
                        if (CommonUtil.mainuser.getUser_id() == null) {
                            // Connection issue toast

                            LoginActivity.this.runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    if(message!=null)
                                    {
                                        Toast.makeText(LoginActivity.this, message,
                                                Toast.LENGTH_SHORT).show();
                                    }
                                    else
                                    {
                                        Toast.makeText(LoginActivity.this,"Connection Error",
                                                Toast.LENGTH_SHORT).show();
                                    }
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            // The HomeActivity launch and finish run on the worker thread, after
                            // the lists in CommonUtil have been filled for the next screen to
                            // read.
                            Intent intent = new Intent(LoginActivity.this,
                                    HomeActivity.class);
                            startActivity(intent);

                            dialog.dismiss();
                            finish();
                        }

                    }

                }

            }

        });
        thread.start();

    }

}
