/*
 * Shows the user's invoice screen and manages the invoice PDF stored at
 * CommonUtil.PATH_FOR_INVOICE. When the view is created, a worker thread asks the server for the
 * invoice date and amount. When a date arrives it writes the PDF through InvoiceReport; otherwise
 * it shows a connection dialog. Email shares the file as an attachment, and View opens it in a PDF
 * viewer. Back and Continue both delete the file and finish the activity.
 */
package in.nornefen.perfectganesh.myhealth.drawer_fragment;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.itextpdf.text.DocumentException;

import in.nornefen.perfectganesh.myhealth.CustomDialogForConnection;
import in.nornefen.perfectganesh.myhealth.R;
import in.nornefen.perfectganesh.myhealth.util.CommonUtil;
import in.nornefen.perfectganesh.myhealth.util.InvoiceReport;
import in.nornefen.perfectganesh.myhealth.util.UsersHealth;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class Invoice_Fragment extends Fragment {

	
	String path;
	TextView amt1,amt2;
	Button email,back,view,con;
	File attachment;
	UsersHealth uh;
	/**
	 * Filled by the worker thread from the server reply; a null date after the request means no
	 * invoice is written.
	 */
	String invoice_date;
	int amount;
	
	/**
	 * Shows a progress dialog, then does the request, parsing and PDF writing on a new thread. The
	 * dialog is dismissed when that thread finishes.
	 */
	private void get_invoice_info() 
	{
		final ProgressDialog dialog = ProgressDialog.show(
				getActivity(),getResources().getString(R.string.ProgressDialog_Title),   
				getResources().getString(R.string.ProgressDialog_Message), true);
		
		Thread thread=new Thread(){
				private String returnString ="Default";
				private URLConnection connection;
				public void run(){
					 try {
						  URL url = new URL("https://myhealth-server.example/MyHealth/"); 
						  connection = url.openConnection();  
						  connection.setDoOutput(false);
						  // The body is the invoice-info command, an ampersand, then the current
						  // user's id.
						  String inputQuery = CommonUtil.MYHEALTH_GET_INVOICEINFO+ "&" + CommonUtil.currUser.getUser_id();
						  connection.setDoOutput(true);
						  OutputStreamWriter  out = new OutputStreamWriter(connection.getOutputStream());
						  out.write(inputQuery);
						  out.close();
						  BufferedReader in1 = new BufferedReader(new InputStreamReader(connection.getInputStream()));
						  if (in1 != null)
						  {
						  	returnString = in1.readLine(); 
						   // Replies without "query_success" leave invoice_date unset, so finally
						   // takes the connection-dialog branch.
						   if (returnString.contains("query_success")) 
						   {
							   // Reply fields are separated by "&-&": status, invoice date, amount
							   String[] data = returnString.split("&-&");
							   invoice_date = data[1];
							   // For example, "query_success&-&<date>&-&500" gives amount 500. A
							   // non-numeric amount throws here, sending control to the catch.
							   amount = Integer.parseInt(data[2]);
						   }
						   in1.close();
						  }
					      } catch (Exception e) 
					      {
					    	  e.printStackTrace();
					    	  System.out.println(e);
					    	  invoice_date = null;	// no invoice from a reply that could not be read
					    	  dialog.dismiss();
					      }
					      finally {
					    	  if (invoice_date == null) {
					    		  // the server gave no invoice: say so, and write none
					    		  getActivity().runOnUiThread(new Runnable() {
					    			  public void run() {
					    				  new CustomDialogForConnection(getActivity()).show();
					    			  }
					    		  });
					    	  } else {
					    		  // Runs on the worker thread; any failure while writing is only
					    		  // printed and no dialog is shown.
					    		  InvoiceReport pdf = new InvoiceReport(getActivity());
					    		  try {
					    			  pdf.CreatePDF(invoice_date, amount);
					    		  } catch (MalformedURLException e) {
					    			  e.printStackTrace();
					    		  } catch (IOException e) {
					    			  e.printStackTrace();
					    		  } catch (DocumentException e) {
					    			  e.printStackTrace();
					    		  }
					    	  }
					    	// The catch may already have dismissed the dialog, so it is dismissed
					    	// here only if still showing.
					    	if (dialog.isShowing())
					    		{
					    			dialog.dismiss();
					    		} 	
					       }
					   }
					};
				  thread.start();
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.invoice_fragment, container,
				false);
		
		// The fetch runs on its own thread and touches none of the views below, so it can start
		// before they are looked up.
		get_invoice_info();
		
		amt1 = (TextView)rootView.findViewById(R.id.invoice_tbl_amt1);
		amt2 = (TextView)rootView.findViewById(R.id.invoice_tbl_amt2);
		
		// Both amount cells show the package cost with an "INR" prefix, e.g. 500 becomes "INR500";
		// the fetched amount is not shown here.
		amt1.setText("INR"+CommonUtil.MYHEALTH_PACKAGE_COST);
		amt2.setText("INR"+CommonUtil.MYHEALTH_PACKAGE_COST);
		
		System.out.println("PATH :FinalReport "+path);
		
		email = (Button)rootView.findViewById(R.id.email_button1);
		back = (Button)rootView.findViewById(R.id.goto_button2);
		view = (Button)rootView.findViewById(R.id.view_button3);
		con = (Button)rootView.findViewById(R.id.continue_button4);

	
		email.setOnClickListener(new View.OnClickListener() {
			
	         @Override
	            public void onClick(View v)
	            {
	               // The share intent is only sent when an invoice path is set.
	               path = "file://" + CommonUtil.PATH_FOR_INVOICE;
	               if(CommonUtil.PATH_FOR_INVOICE != null )
	               {
	               Intent intent = new Intent(Intent.ACTION_SEND);
	               intent.setType("text/html");
	               intent.putExtra(Intent.EXTRA_EMAIL, new String[]{ "to@example.com" });
	               intent.putExtra(Intent.EXTRA_SUBJECT, "Invoice Report Analysis");
	               intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("the content"));
	               // The PDF goes as the attachment stream, with the fixed recipient and subject
	               // above.
	               intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
	               startActivity(intent);
	              }
	            }
	       });
		
		// Deletes the invoice file, if a path is set, before finishing; the result of delete is
		// only printed.
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(CommonUtil.PATH_FOR_INVOICE != null )
				{
					File fdelete = new File(CommonUtil.PATH_FOR_INVOICE);
			 		boolean deleted = fdelete.delete();
			 		System.out.println("File Deleted is "+deleted);
				}
				getActivity().finish();
			}
		});
		
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				final ProgressDialog dialog = ProgressDialog.show(
						getActivity(),getResources().getString(R.string.ProgressDialog_Title),   
						getResources().getString(R.string.ProgressDialog_Message), true);
                // Opening the file runs on a worker thread behind a progress dialog.
                Thread thread = new Thread(){      
             	    public void run(){

        					File file = null;
        					
        					if(CommonUtil.PATH_FOR_INVOICE != null )
        					{
        						file= new File(CommonUtil.PATH_FOR_INVOICE); 
        					}
        					
        					// With no path or no file on disk, no viewer is opened and only the
        					// dialog is dismissed.
        					if(file != null && file.exists()) 
        					{
        					Uri path = Uri.fromFile(file);
        					 
        					Intent intent = new Intent(Intent.ACTION_VIEW);
        					intent.setDataAndType(path, "application/pdf");
        					// CLEAR_TOP brings an existing viewer task to the top instead of
        					// stacking another one.
        					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        					try
        					{
        					startActivity(intent);
        					dialog.dismiss();
        					} catch(ActivityNotFoundException e)
        					{
        						// Toasts must be shown from the UI thread
        						getActivity().runOnUiThread(new Runnable() {
        							public void run() {
        								Toast.makeText(getActivity(),getResources().getString(R.string.annexture_activity_notfound), 
        										
        										Toast.LENGTH_SHORT).show();
        							}
        						});
        						dialog.dismiss();
        					}
        					
        				}
        				// Reached on every path, so the dialog is closed even when no file exists.
        				dialog.dismiss();
             	       }
				};
				thread.start();
			}
		});
	     
		// Continue does the same as Back: it deletes the invoice file if a path is set and
		// finishes the activity.
		con.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(CommonUtil.PATH_FOR_INVOICE != null )
				{
					File fdelete = new File(CommonUtil.PATH_FOR_INVOICE);
			 		boolean deleted = fdelete.delete();
			 		System.out.println("File Deleted is "+deleted);
				}
				getActivity().finish();
			}
		});
				
		return rootView;
	}
}
