/*
 * Lists the current user's saved health records, each labelled by its creation date, read through
 * DataService. Tapping an entry builds a PDF report for that record on a worker thread behind a
 * progress dialog. It then finishes the host activity and opens FinalReport, or HomeActivity if
 * building the PDF threw.
 */
package in.nornefen.perfectganesh.myhealth.drawer_fragment;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import in.nornefen.perfectganesh.myhealth.FinalReport;
import in.nornefen.perfectganesh.myhealth.HomeActivity;
import in.nornefen.perfectganesh.myhealth.R;
import in.nornefen.perfectganesh.myhealth.util.CommonUtil;
import in.nornefen.perfectganesh.myhealth.util.DataService;
import in.nornefen.perfectganesh.myhealth.util.ReportPDF;
import in.nornefen.perfectganesh.myhealth.util.UsersHealth;

import java.util.ArrayList;
import java.util.List;

public class History_Fragment extends Fragment {

	
	private ListView lst_history;
	private ArrayAdapter<String> adapter;
	private ArrayList<String> name;
	/**
	 * Kept in the same order as name, so a list position indexes both the label and its record.
	 */
	private List<UsersHealth> lst;
	/**
	 * Set on the UI thread when an item is tapped and read by the worker thread that builds the
	 * PDF.
	 */
	UsersHealth uh;
	private DataService db;
	private String opns;

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_history, container,
				false);
		
		lst_history = (ListView)rootView. findViewById(R.id.lstHistory);
			
		name = new ArrayList<String>();
		db = new DataService(getActivity().getApplicationContext());
		// Records are loaded once, when the view is created; later changes show only when the view
		// is rebuilt.
		lst = db.ReadUserHistoryFromID(CommonUtil.currUser.getUser_id());
		 
		// One label per record, in load order, which keeps list positions aligned with lst.
		for(int i =0;i<lst.size();i++)
		{
			UsersHealth uh = lst.get(i);
			name.add(uh.getCreation_date());
		}
		
	    	// Each row uses the list_item layout and puts the label into its product_name text
	    	// view.
	    	adapter = new ArrayAdapter<String>(getActivity(), R.layout.list_item, R.id.product_name,  
	    			name );
	    	lst_history.setAdapter(adapter);
	    	lst_history.setTextFilterEnabled(true);
	    	
	    	
	    	 lst_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	             @Override
	             public void onItemClick(AdapterView<?> parent, View view,
	                     int position, long id) {
	            	
	                             uh = lst.get(position);
	                             
	     						// Indeterminate dialog that stays up until the worker thread
	     						// dismisses it in finally.
	     						final ProgressDialog dialog = ProgressDialog.show(
	    								getActivity(),getResources().getString(R.string.ProgressDialog_Title),   
	    								getResources().getString(R.string.ProgressDialog_Message), true);
                            

	                             Thread thread=new Thread(){
	                  				boolean checkerror =false;
	                                 public void run(){
	                                      try {
	                                    	  	// checkerror becomes true only when CreatePdf
	                                    	  	// returns without throwing.
	                                    	  	ReportPDF pdf = new ReportPDF(getActivity());
			                                	pdf.CreatePdf(uh);
			                                	checkerror = true;
	                                      } catch (Exception e) {
	                                    	  checkerror = false;
	                                    	  e.printStackTrace();
	              					      
	              					      System.out.println(e);
	              					      dialog.dismiss();
	                                      }finally{
	                                    	  dialog.dismiss();
	                                   		// The host activity is finished first, then the next
	                                   		// screen is started from the same context.
	                                   		getActivity().finish();
	                                            // A failed build goes to HomeActivity; a successful
	                                            // one opens FinalReport.
	                                            if(!checkerror)
	                                     		{
	                                         		Intent intenthome = new Intent(getActivity(),HomeActivity.class );
	                                         		startActivity(intenthome);
	                                     		}
	                                     		else
	                                     		{
	                                         		Intent intent = new Intent(getActivity(),FinalReport.class);
	                            			 		startActivity(intent);
	                                     		}
	                                       
	                                      }
	                                 }
	                            };
	                            thread.start();

	            	 
	             }

	         });

		return rootView;
	}
	
	
}
