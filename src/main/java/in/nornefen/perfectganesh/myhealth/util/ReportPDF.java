package in.nornefen.perfectganesh.myhealth.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import in.nornefen.perfectganesh.myhealth.R;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.text.DecimalFormat;
import java.util.Date;

public class ReportPDF {

	Context roportContext;
	PdfPTable table_8,table_9,table_10,table_11, table_12,table_13,table_14;
	String s;
	Font myfont;
	Image img3;
	String weightStatusString=null;
	String iodineString=null;
	
	public ReportPDF(Context mcontext)
	{
		roportContext=mcontext;
		
	}
	
	
	public boolean CreatePdf(UsersHealth user) throws BadElementException, MalformedURLException, IOException
	{
		
		boolean status=true;
		
		
		try {
			myfont= new Font(Font.FontFamily.TIMES_ROMAN, 12);
			
			DecimalFormat df = new DecimalFormat("####0.00");
			
			String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Report_" + CommonUtil.fileName(CommonUtil.currUser.getUser_id() +"_"+ CommonUtil.currUser.getUser_name() +"_"+ new Date().toString()) +  ".pdf";
			CommonUtil.IMAGE_CREATION_PATH_FOR_LAST_REPORT=path;
			
			PdfPTable profile_tbl = new PdfPTable(4);
			float[] size_profile = {25f, 25f,25f,25f} ;
			profile_tbl.setWidths(size_profile);
			profile_tbl.setTotalWidth(PageSize.A4.getWidth()); 
			
			PdfPCell cell = new PdfPCell(new Phrase("Patient Name",myfont));
			cell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			profile_tbl.addCell(cell);
			
			PdfPCell cell2 = new PdfPCell(new Phrase(user.getUser_name(),myfont));
			cell2.setBackgroundColor(BaseColor.WHITE);
			profile_tbl.addCell(cell2);
			
			PdfPCell cell4 = new PdfPCell(new Phrase("Age(Yrs)",myfont));
			cell4.setBackgroundColor(BaseColor.LIGHT_GRAY);
			profile_tbl.addCell(cell4); 
			
			Double age_in_years=Double.valueOf(user.getAgeinmonths())/12;
			String formatted_val1 =df.format(age_in_years);
			PdfPCell cell6 = new PdfPCell(new Phrase(formatted_val1+" yrs",myfont));
			cell6.setBackgroundColor(BaseColor.WHITE);
			profile_tbl.addCell(cell6); 
			
			PdfPCell cell21 = new PdfPCell(new Phrase("DATE :"));
			cell21.setBackgroundColor(BaseColor.LIGHT_GRAY);
			profile_tbl.addCell(cell21);
			
			PdfPCell cell22 = new PdfPCell(new Phrase(user.getCreation_date(),myfont));
			cell22.setBackgroundColor(BaseColor.WHITE);
			profile_tbl.addCell(cell22);
			
			
			
			PdfPCell cell23 = new PdfPCell(new Phrase("Patient#",myfont));
			cell23.setBackgroundColor(BaseColor.LIGHT_GRAY);
			profile_tbl.addCell(cell23);
			
			PdfPCell cell24 = new PdfPCell(new Phrase(CommonUtil.CustomerIDConst+Integer.valueOf(user.getUser_id()).toString(),myfont));
			cell24.setBackgroundColor(BaseColor.WHITE);
			profile_tbl.addCell(cell24);
			
			
			
			
			
			PdfPCell cell1_profile = new PdfPCell(new Phrase("Gender",myfont));
			cell1_profile.setBackgroundColor(BaseColor.LIGHT_GRAY);
			profile_tbl.addCell(cell1_profile);
			
			PdfPCell cell1_profile1 = new PdfPCell(new Phrase(user.gender,myfont));
			cell1_profile1.setBackgroundColor(BaseColor.WHITE);
			profile_tbl.addCell(cell1_profile1);
			
			
			PdfPCell cell1_profile2 = new PdfPCell(new Phrase("Height",myfont));
			cell1_profile2.setBackgroundColor(BaseColor.LIGHT_GRAY);
			profile_tbl.addCell(cell1_profile2);
			int height_ft=(int) Math.round(user.heightinmms*0.0393701)/12;
			int height_inch=(int) Math.round(user.heightinmms*0.0393701)%12;
			
			
			PdfPCell cell1_profile3 = new PdfPCell(new Phrase(Integer.valueOf(height_ft).toString()+" feet "+Integer.valueOf(height_inch).toString()+" inch",myfont));
			cell1_profile3.setBackgroundColor(BaseColor.WHITE);
			profile_tbl.addCell(cell1_profile3);
			
			
			PdfPCell cell3_profile = new PdfPCell(new Phrase("Weight",myfont));
			cell3_profile.setBackgroundColor(BaseColor.LIGHT_GRAY);
			profile_tbl.addCell(cell3_profile);
			
			Double weight=user.weightingms/1000.0;
			String formatted_val2 =df.format(weight);
			PdfPCell cell3_profile1 = new PdfPCell(new Phrase(formatted_val2+"kgs",myfont));
			cell3_profile1.setBackgroundColor(BaseColor.WHITE);
			profile_tbl.addCell(cell3_profile1);
			
			
			PdfPCell cell3_profile2 = new PdfPCell(new Phrase("Activity Level",myfont));
			cell3_profile2.setBackgroundColor(BaseColor.LIGHT_GRAY);
			profile_tbl.addCell(cell3_profile2);
			
			PdfPCell cell3_profile3 = new PdfPCell(new Phrase(user.activitylevel,myfont));
			cell3_profile3.setBackgroundColor(BaseColor.WHITE);
			profile_tbl.addCell(cell3_profile3);
			
			PdfPTable BloodInfo_tbl = new PdfPTable(3);  
			float[] size_blood = {50f,50f,50f};
			BloodInfo_tbl.setWidths(size_blood);
			BloodInfo_tbl.setTotalWidth(PageSize.A4.getWidth());
			
		
			PdfPCell blood_header = new PdfPCell(new Phrase("Element",myfont));
			blood_header.setBackgroundColor(BaseColor.LIGHT_GRAY);
			BloodInfo_tbl.addCell(blood_header);
			
			PdfPCell blood_header1 = new PdfPCell(new Phrase("Input",myfont));
			blood_header1.setBackgroundColor(BaseColor.LIGHT_GRAY);
			BloodInfo_tbl.addCell(blood_header1);
			
			PdfPCell blood_header2 = new PdfPCell(new Phrase("Values",myfont));
			blood_header2.setBackgroundColor(BaseColor.LIGHT_GRAY);
			BloodInfo_tbl.addCell(blood_header2);
			
			
			
			String[] splitStringArray=user.reportanalysis10.split("&&");
			if(splitStringArray.length!=11)
			{
				splitStringArray=new String[]{"NA","NA","NA","NA",user.reportanalysis10,"NA","NA","NA","NA","NA","NA"};
			}
			
			PdfPCell cell1_blood = new PdfPCell(new Phrase("TSH",myfont));
			cell1_blood.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell1_blood);
			
			PdfPCell cell1_blood1 = new PdfPCell(new Phrase(user.getReportip1()+" "+"\u00B5Iu/ml",myfont));
			cell1_blood1.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell1_blood1);
			
			PdfPCell cell1_blood2 = new PdfPCell(new Phrase(splitStringArray[0],myfont));
			cell1_blood2.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell1_blood2);
			
			PdfPCell cell2_blood = new PdfPCell(new Phrase("FT4",myfont));
			cell2_blood.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell2_blood);
			
			PdfPCell cell2_blood1 = new PdfPCell(new Phrase(user.getReportip2()+" "+"ng/dl",myfont));
			cell2_blood1.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell2_blood1);
			
			PdfPCell cell2_blood2 = new PdfPCell(new Phrase(splitStringArray[1],myfont));
			cell2_blood2.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell2_blood2);
			
			PdfPCell cell3_blood = new PdfPCell(new Phrase("FT3",myfont));
			cell3_blood.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell3_blood);
			
			Double ft3int=(Double.parseDouble(user.getReportip3()));
			PdfPCell cell3_blood1 = new PdfPCell(new Phrase(ft3int.toString()+" "+"pg/ml",myfont));
			cell3_blood1.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell3_blood1);
			
			PdfPCell cell3_blood2 = new PdfPCell(new Phrase(splitStringArray[2],myfont));
			cell3_blood2.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell3_blood2);
			
			PdfPCell cell4_blood = new PdfPCell(new Phrase("ATG",myfont));
			cell4_blood.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell4_blood);
			
			PdfPCell cell4_blood1 = new PdfPCell(new Phrase(user.getReportip4()+" "+"IU/ml",myfont));
			cell4_blood1.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell4_blood1);
			
			PdfPCell cell4_blood2 = new PdfPCell(new Phrase(splitStringArray[3],myfont));
			cell4_blood2.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell4_blood2);
			
			PdfPCell cell5_blood = new PdfPCell(new Phrase("TPO",myfont));
			cell5_blood.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell5_blood);
			
			PdfPCell cell5_blood1 = new PdfPCell(new Phrase(user.getReportip5()+" "+"IU/ml",myfont));
			cell5_blood1.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell5_blood1);
			
			PdfPCell cell5_blood2 = new PdfPCell(new Phrase(splitStringArray[4],myfont));
			cell5_blood2.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell5_blood2);
			
			PdfPCell cell6_blood = new PdfPCell(new Phrase("IRON",myfont));
			cell6_blood.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell6_blood);
			
			PdfPCell cell6_blood1 = new PdfPCell(new Phrase(user.getReportip6()+" "+"\u00B5g/dl",myfont));
			cell6_blood1.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell6_blood1);
			
			PdfPCell cell6_blood2 = new PdfPCell(new Phrase(user.reportanalysis4,myfont));
			cell6_blood2.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell6_blood2);
			
			PdfPCell cell7_blood = new PdfPCell(new Phrase("CALCIUM",myfont));
			cell7_blood.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell7_blood);
			
			PdfPCell cell7_blood1 = new PdfPCell(new Phrase(user.getReportip7()+" "+"mg/dl",myfont));
			cell7_blood1.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell7_blood1);
			
			PdfPCell cell7_blood2 = new PdfPCell(new Phrase(user.reportanalysis5,myfont));
			cell7_blood2.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell7_blood2);
			
			PdfPCell cell8_blood = new PdfPCell(new Phrase("IODINE",myfont));
			cell8_blood.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell8_blood);
			
			Integer index=Integer.parseInt(user.getReportip10());
			if(index==0)
			{
				iodineString="Less than 8hrs";
			}
			else if(index==1)
			{
				iodineString="Between 8 and 16 Hrs";
			}
			else if(index==2)
			{
				iodineString="Between 16 and 24 Hrs";
			}
			else if(index==3)
			{
				iodineString="Greater than 24Hrs";
			}
			
			
			PdfPCell cell8_blood1 = new PdfPCell(new Phrase(iodineString,myfont));
			cell8_blood1.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell8_blood1);
			
			PdfPCell cell8_blood2 = new PdfPCell(new Phrase(user.reportanalysis3,myfont));
			cell8_blood2.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell8_blood2);
			
			PdfPCell cell9_blood = new PdfPCell(new Phrase("VITAMIN B12",myfont));
			cell9_blood.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell9_blood);
			
			PdfPCell cell9_blood1 = new PdfPCell(new Phrase(user.getReportip8()+" "+"pg/ml",myfont));
			cell9_blood1.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell9_blood1);
			
			PdfPCell cell9_blood2 = new PdfPCell(new Phrase(user.reportanalysis6,myfont));
			cell9_blood2.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell9_blood2);
			
			PdfPCell cell10_blood = new PdfPCell(new Phrase("VITAMIN D",myfont));
			cell10_blood.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell10_blood);
			
			PdfPCell cell10_blood1 = new PdfPCell(new Phrase(user.getReportip9()+" "+"ng/ml",myfont));
			cell10_blood1.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell10_blood1);
			
			PdfPCell cell10_blood2 = new PdfPCell(new Phrase(user.reportanalysis7,myfont));
			cell10_blood2.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell10_blood2);
			
			
			PdfPCell cell11_blood = new PdfPCell(new Phrase("BLOOOD GROUP"));
			cell11_blood.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell11_blood);
			
			String bloodgrp=null;
			if(user.bloodgroup.equals("0"))
            {
                 bloodgrp=CommonUtil.Aplus;
            }
            else if(user.bloodgroup.equals("1"))
            {
                  bloodgrp=CommonUtil.Aminus;
            }
            else if(user.bloodgroup.equals("2"))
            {
                  bloodgrp=CommonUtil.Bplus;
            }
            else if(user.bloodgroup.equals("3"))
            {
                  bloodgrp=CommonUtil.Bminus;
            }
            else if(user.bloodgroup.equals("4"))
            {
                  bloodgrp=CommonUtil.Oplus;
            }
            else if(user.bloodgroup.equals("5"))
            {
                  bloodgrp=CommonUtil.Ominus;
            }
            else if(user.bloodgroup.equals("6"))
            {
                  bloodgrp=CommonUtil.ABplus;
            }
            else if(user.bloodgroup.equals("7"))
            {
                  bloodgrp=CommonUtil.ABminus;
            }
			
			
			PdfPCell cell11_blood1 = new PdfPCell(new Phrase(bloodgrp,myfont));
			cell11_blood1.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell11_blood1);
			
			PdfPCell cell11_blood2 = new PdfPCell(new Phrase("-"));
			cell11_blood2.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell11_blood2);
			
			
			PdfPCell cell12_blood = new PdfPCell(new Phrase("TAKING THYROID MEDICINE"));
			cell12_blood.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell12_blood);
			
			String thyroid_med=null;
			if(user.reportip13.equals("0") )
			{
				thyroid_med=CommonUtil.C_NO;
			}
			else if(user.reportip13.equals("1"))
			{
				thyroid_med=CommonUtil.C_YES;
			}
			PdfPCell cell11_blood3 = new PdfPCell(new Phrase(thyroid_med,myfont));
			cell11_blood3.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell11_blood3);
			
			PdfPCell cell11_blood4 = new PdfPCell(new Phrase("-"));
			cell11_blood4.setBackgroundColor(BaseColor.WHITE);
			BloodInfo_tbl.addCell(cell11_blood4);
			
			
			
			PdfPTable table_3 = new PdfPTable(3);  
			float[] size1 = {10f,10f,10f};
			table_3.setWidths(size1);
			table_3.setTotalWidth(PageSize.A4.getWidth());
			
			PdfPCell cell_01 = new PdfPCell(new Phrase("TEST NAME",myfont));
			cell_01.setBackgroundColor(BaseColor.LIGHT_GRAY);
			table_3.addCell(cell_01);
			
			PdfPCell cell_011 = new PdfPCell(new Phrase("RANGE FROM TOOL",myfont));
			cell_011.setBackgroundColor(BaseColor.LIGHT_GRAY);
			table_3.addCell(cell_011);
			
			PdfPCell cell_012 = new PdfPCell(new Phrase("UNITS",myfont));
			cell_012.setBackgroundColor(BaseColor.LIGHT_GRAY);
			table_3.addCell(cell_012);
			
			
			PdfPCell cell_02 = new PdfPCell(new Phrase("THYROID STIMULATING HORMONE (TSH)",myfont));
			cell_02.setBackgroundColor(BaseColor.WHITE);
			table_3.addCell(cell_02);
			
			PdfPCell cell_021 = new PdfPCell(new Phrase(user.getResultUP1()+" - "+user.getResultUP2(),myfont));
			cell_021.setBackgroundColor(BaseColor.WHITE);
			table_3.addCell(cell_021);
			
			PdfPCell cell_022 = new PdfPCell(new Phrase("\u00B5Iu/ml",myfont));
			cell_022.setBackgroundColor(BaseColor.WHITE);
			table_3.addCell(cell_022);
			
			PdfPCell cell_03 = new PdfPCell(new Phrase("FREE THYROXINE (FT4)",myfont));
			cell_03.setBackgroundColor(BaseColor.WHITE);
			table_3.addCell(cell_03);
			
			PdfPCell cell_031 = new PdfPCell(new Phrase(user.getResultUP3()+" - "+user.getResultUP4(),myfont));
			cell_031.setBackgroundColor(BaseColor.WHITE);
			table_3.addCell(cell_031);
			
			PdfPCell cell_032 = new PdfPCell(new Phrase("ng/dl",myfont));
			cell_032.setBackgroundColor(BaseColor.WHITE);
			table_3.addCell(cell_032);
			
			
			PdfPCell cell_04 = new PdfPCell(new Phrase("FREE TRIIODOTHYRONINE (FT3)",myfont));
			cell_04.setBackgroundColor(BaseColor.WHITE);
			table_3.addCell(cell_04);
			
			PdfPCell cell_041 = new PdfPCell(new Phrase(user.getResultUP5()+" - "+user.getResultUP6(),myfont));
			cell_041.setBackgroundColor(BaseColor.WHITE);
			table_3.addCell(cell_041);
			
			PdfPCell cell_042 = new PdfPCell(new Phrase("pg/ml",myfont));
			cell_042.setBackgroundColor(BaseColor.WHITE);
			table_3.addCell(cell_042);
			
			
			PdfPTable table_4 = new PdfPTable(3);  
			float[] size2 = {10f,20f,30f};
			table_4.setWidths(size2);
			table_4.setTotalWidth(PageSize.A4.getWidth());
			
			PdfPCell cell_010 = new PdfPCell(new Phrase("STATUS",myfont));
			cell_010.setBackgroundColor(BaseColor.LIGHT_GRAY);
			table_4.addCell(cell_010);
			
			PdfPCell cell_0101 = new PdfPCell(new Phrase("OVERALL ECOSYSTEM \u000B(THYROID & OVERALL BODY STATUS)",myfont));
			cell_0101.setBackgroundColor(BaseColor.LIGHT_GRAY);
			table_4.addCell(cell_0101);
			
			PdfPCell cell_0102 = new PdfPCell(new Phrase("UNDERLYING CHALLENGES",myfont));
			cell_0102.setBackgroundColor(BaseColor.LIGHT_GRAY);
			table_4.addCell(cell_0102);
			
			
			
			PdfPCell cell_020 = new PdfPCell(new Phrase("Thyroid",myfont));
			cell_020.setBackgroundColor(BaseColor.WHITE);
			table_4.addCell(cell_020);
			
			String report9=user.getReportanalysis9().replaceAll("&@&", "\n");
			PdfPCell cell_0201 = new PdfPCell(new Phrase(report9,myfont));
			cell_0201.setBackgroundColor(BaseColor.WHITE);
			table_4.addCell(cell_0201);
			
			String report1=user.getReportanalysis1().replaceAll("&@&", "\n");
			PdfPCell cell_0202 = new PdfPCell(new Phrase(report1,myfont));
			cell_0202.setBackgroundColor(BaseColor.WHITE);
			table_4.addCell(cell_0202);
		
			
			
			PdfPCell cell_030 = new PdfPCell(new Phrase("AUTOIMMUNE DISEASE",myfont));
			cell_030.setBackgroundColor(BaseColor.WHITE);
			table_4.addCell(cell_030);
			
			PdfPCell cell_0301 = new PdfPCell(new Phrase(user.getReportanalysis8(),myfont));
			cell_0301.setBackgroundColor(BaseColor.WHITE);
			table_4.addCell(cell_0301);
			
			PdfPCell cell_0302 = new PdfPCell(new Phrase(""));
			cell_0302.setBackgroundColor(BaseColor.WHITE);
			table_4.addCell(cell_0302);
			
			
			PdfPTable table_5 = new PdfPTable(2);  
			float[] size_5 = {10f,20f};
			table_5.setWidths(size_5);
			table_5.setTotalWidth(PageSize.A4.getWidth());
			 
			PdfPCell cell0_10 = new PdfPCell(new Phrase("BMR (Calories)",myfont));
			cell0_10.setBackgroundColor(BaseColor.LIGHT_GRAY);
			table_5.addCell(cell0_10);
			
			PdfPCell cell0_101 = new PdfPCell(new Phrase("MIN. & MAX. CALORIES",myfont));
			cell0_101.setBackgroundColor(BaseColor.LIGHT_GRAY);
			table_5.addCell(cell0_101);
			
			
			PdfPCell cell0_20 = new PdfPCell(new Phrase(""));
			cell0_20.setBackgroundColor(BaseColor.WHITE);
			table_5.addCell(cell0_20);
			
			PdfPCell cell0_201 = new PdfPCell(new Phrase(user.gender,myfont));
			cell0_201.setBackgroundColor(BaseColor.WHITE);
			table_5.addCell(cell0_201);
			
			
			String[] report14=user.getReportanalysis14().split("-");
			if(report14.length!=2)
			{
				report14=new String[]{"NA",user.getReportanalysis14()};
			}
			
			
			PdfPCell cell0_30 = new PdfPCell(new Phrase("AT REST",myfont));
			cell0_30.setBackgroundColor(BaseColor.WHITE);
			table_5.addCell(cell0_30);
			
			PdfPCell cell0_301 = new PdfPCell(new Phrase(report14[0],myfont));
			cell0_301.setBackgroundColor(BaseColor.WHITE);
			table_5.addCell(cell0_301);
			
			PdfPCell cell0_40 = new PdfPCell(new Phrase("WITH ACTIVITIY",myfont));
			cell0_40.setBackgroundColor(BaseColor.WHITE);
			table_5.addCell(cell0_40);
			
			PdfPCell cell0_401 = new PdfPCell(new Phrase(report14[1],myfont));
			cell0_401.setBackgroundColor(BaseColor.WHITE);
			table_5.addCell(cell0_401);
			
			
			
			
			
			//sixth Table
			
			PdfPTable table_6 = new PdfPTable(3);  
			float[] size_6 = {10f,20f,20f};
			table_6.setWidths(size_6);
			table_6.setTotalWidth(PageSize.A4.getWidth());
			 
			PdfPCell cell0_106 = new PdfPCell(new Phrase("CURRENT BMI",myfont));
			cell0_106.setBackgroundColor(BaseColor.LIGHT_GRAY);
			table_6.addCell(cell0_106);
					
			PdfPCell cell0_1061 = new PdfPCell(new Phrase("STATUS",myfont));
			cell0_1061.setBackgroundColor(BaseColor.LIGHT_GRAY);
			table_6.addCell(cell0_1061);
			
			PdfPCell cell0_1062 = new PdfPCell(new Phrase("ACTION (REDUCE/MAINTAIN/INCREASE) WT.",myfont));
			cell0_1062.setBackgroundColor(BaseColor.LIGHT_GRAY);
			table_6.addCell(cell0_1062);
			
			PdfPCell cell0_206 = new PdfPCell(new Phrase(user.getReportanalysis15(),myfont));
			cell0_206.setBackgroundColor(BaseColor.WHITE);
			table_6.addCell(cell0_206);
			
			
			PdfPCell cell0_2061 = new PdfPCell(new Phrase("<18.5-UNDER WEIGHT >24 - Slightly Over weight >26 - Over weight",myfont));
			cell0_2061.setBackgroundColor(BaseColor.WHITE);
			table_6.addCell(cell0_2061);
			
			
				Double weightStatus=Double.parseDouble(user.getReportanalysis15());
				if(weightStatus<18.5)
				{
					weightStatusString="Increase Weight";
				}
				else if((weightStatus<=24)&&(weightStatus>=18.5))
				{
					weightStatusString="Maintain Weight";
				}
				else if((weightStatus>24)&&(weightStatus<=26))
				{
					weightStatusString="Slightly Reduce Weight";
				}
				else if(weightStatus>26)
				{
					weightStatusString="Reduce Weight";
				}
			
			
			PdfPCell cell0_2062 = new PdfPCell(new Phrase(weightStatusString));
			cell0_2062.setBackgroundColor(BaseColor.WHITE);
			table_6.addCell(cell0_2062);
			
			
			//seventh table
			
			PdfPTable table_7 = new PdfPTable(4);  
			float[] size_7 = {50f,60f,100f,60f};
			table_7.setWidths(size_7);
			table_7.setTotalWidth(PageSize.A4.getWidth());
			
			PdfPCell c1 = new PdfPCell(new Phrase("Element",myfont));
			c1.setBackgroundColor(BaseColor.LIGHT_GRAY);
			table_7.addCell(c1);
			
			PdfPCell c11 = new PdfPCell(new Phrase("Status & Proposed",myfont));
			c11.setBackgroundColor(BaseColor.LIGHT_GRAY);
			table_7.addCell(c11);
			
			PdfPCell c12 = new PdfPCell(new Phrase("Dosage Time",myfont));
			c12.setBackgroundColor(BaseColor.LIGHT_GRAY);
			table_7.addCell(c12);
			
			PdfPCell c13 = new PdfPCell(new Phrase("Watch Out",myfont));
			c13.setBackgroundColor(BaseColor.LIGHT_GRAY);
			table_7.addCell(c13);
			
			
			PdfPCell e1 = new PdfPCell(new Phrase("THYROID",myfont));
			e1.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(e1);
			
			PdfPCell e11 = new PdfPCell(new Phrase(user.getTreatment1(),myfont));
			e11.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(e11);
			
			
			
			
			
			String s_med_1="NA";
			String s_med_2="NA";
		
			String[] med_temp=user.getTreatment2().split("@@@");
			if(med_temp.length==2)
			{
				s_med_1=med_temp[0];
				s_med_2=med_temp[1];
			}
			else if(med_temp.length==1)
			{
				s_med_1=med_temp[0];
				
			}
			
			
			PdfPCell e12 = new PdfPCell(new Phrase(s_med_1,myfont));
			e12.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(e12);
			
			PdfPCell e13 = new PdfPCell(new Phrase(s_med_2));
			e13.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(e13);
			
			
		
			
			String replaceString1=user.getTreatment4().replaceAll("kk", "\u00B5");
			String[] iodine_temp=replaceString1.split("@@@");
			
			String s_iodine_1="NA";
			String s_iodine_2="NA";
			String s_iodine_3="NA";
			
			if(iodine_temp.length==3)
			{
				if(index==3)
				{
					
					s_iodine_1="No Need to take Iodine";
					s_iodine_2="NA";
					s_iodine_3="NA";
				}
				else
				{
					s_iodine_1=iodine_temp[0];
					s_iodine_2=iodine_temp[1];
					s_iodine_3=iodine_temp[2];
					
				}
			}
			
			PdfPCell e2 = new PdfPCell(new Phrase("IODINE",myfont));
			e2.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(e2);
			
			PdfPCell e21 = new PdfPCell(new Phrase(s_iodine_1,myfont));
			e21.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(e21);
			
			PdfPCell e22 = new PdfPCell(new Phrase(s_iodine_2,myfont));
			e22.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(e22);
			
			PdfPCell e23 = new PdfPCell(new Phrase(s_iodine_3,myfont));
			e23.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(e23);
			
			
			PdfPCell e3 = new PdfPCell(new Phrase("SELENIUM AND ZINC",myfont));
			e3.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(e3);
			
			PdfPCell e31 = new PdfPCell(new Phrase(user.getTreatment3(),myfont));
			e31.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(e31);
			
			PdfPCell e32 = new PdfPCell(new Phrase("Time: Anytime as a snack\nQty: Selenium your dosage not to exceed 400 micrograms a day.Zinc -- 10 mg per day, plus 500 mcg of Copper",myfont));
			e32.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(e32);
			
			PdfPCell e33 = new PdfPCell(new Phrase("The most common symptoms of selenium poisoning are seen in hair and nails. They can become quite brittle and fall out. Other problems you may note could be included rash, stomach upset, irritability or fatigue.",myfont));
			e33.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(e33);
			
			
			
			String[] s1=ConvertString(user.getTreatment5());
			if(s1.length!=4)
			{
				s1=new String[]{"NA","NA","NA",user.getTreatment5()};
			}
			PdfPCell c2 = new PdfPCell(new Phrase(s1[0],myfont));
			c2.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c2);
			
			PdfPCell c21 = new PdfPCell(new Phrase(s1[1],myfont));
			c21.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c21);
			PdfPCell c22 = new PdfPCell(new Phrase(s1[2],myfont));
			c22.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c22);
			PdfPCell c23 = new PdfPCell(new Phrase(s1[3],myfont));
			c23.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c23);
			
			
			String[] s2=ConvertString(user.getTreatment6());
			if(s2.length!=4)
			{
				s2=new String[]{"NA","NA","NA",user.getTreatment6()};
			}
			PdfPCell c3 = new PdfPCell(new Phrase(s2[0],myfont));
			c3.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c3);
			
			PdfPCell c31 = new PdfPCell(new Phrase(s2[1],myfont));
			c31.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c31);
			PdfPCell c32 = new PdfPCell(new Phrase(s2[2],myfont));
			c32.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c32);
			PdfPCell c33 = new PdfPCell(new Phrase(s2[3],myfont));
			c33.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c33);
			
			
			
			String replaceString7=user.getTreatment7().replaceAll("kk", "\u00B5");
			String[] s3=ConvertString(replaceString7);
			if(s3.length!=4)
			{
				s3=new String[]{"NA","NA","NA",user.getTreatment7()};
			}
			PdfPCell c4 = new PdfPCell(new Phrase(s3[0],myfont));
			c4.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c4);
			
			PdfPCell c41 = new PdfPCell(new Phrase(s3[1],myfont));
			c41.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c41);
			PdfPCell c42 = new PdfPCell(new Phrase(s3[2],myfont));
			c42.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c42);
			PdfPCell c43 = new PdfPCell(new Phrase(s3[3],myfont));
			c43.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c43);
			
			
			String replaceString8=user.getTreatment8().replaceAll("kk", "\u00B5");
			String[] s4=ConvertString(replaceString8);
			if(s4.length!=4)
			{
				s4=new String[]{"NA","NA","NA",user.getTreatment8()};
			}
			PdfPCell c5 = new PdfPCell(new Phrase(s4[0],myfont));
			c5.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c5);
			
			PdfPCell c51 = new PdfPCell(new Phrase(s4[1],myfont));
			c51.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c51);
			PdfPCell c52 = new PdfPCell(new Phrase(s4[2],myfont));
			c52.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c52);
			PdfPCell c53 = new PdfPCell(new Phrase(s4[3],myfont));
			c53.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c53);
			
		
			
			String[] s5=ConvertString(user.getTreatment9());
			if(s5.length!=4)
			{
				s5=new String[]{"NA","NA","NA",user.getTreatment9()};
			}
			PdfPCell c6 = new PdfPCell(new Phrase(s5[0],myfont));
			c6.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c6);
			
			PdfPCell c61 = new PdfPCell(new Phrase(s5[1],myfont));
			c61.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c61);
			PdfPCell c62 = new PdfPCell(new Phrase(s5[2],myfont));
			c62.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c62);
			PdfPCell c63 = new PdfPCell(new Phrase(s5[3],myfont));
			c63.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c63);
			
			
			String[] s6=ConvertString(user.getTreatment10());
			if(s6.length!=4)
			{
				s6=new String[]{"NA","NA","NA",user.getTreatment10()};
			}
			PdfPCell c7 = new PdfPCell(new Phrase(s6[0],myfont));
			c7.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c7);
			
			PdfPCell c71 = new PdfPCell(new Phrase(s6[1],myfont));
			c71.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c71);
			PdfPCell c72 = new PdfPCell(new Phrase(s6[2],myfont));
			c72.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c72);
			PdfPCell c73 = new PdfPCell(new Phrase(s6[3],myfont));
			c73.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c73);
			
			String[] s7=ConvertString(user.getTreatment11());
			if(s7.length!=4)
			{
				s7=new String[]{"NA","NA","NA",user.getTreatment11()};
			}
			PdfPCell c8 = new PdfPCell(new Phrase(s7[0],myfont));
			c8.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c8);
			
			PdfPCell c81 = new PdfPCell(new Phrase(s7[1],myfont));
			c81.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c81);
			PdfPCell c82 = new PdfPCell(new Phrase(s7[2],myfont));
			c82.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c82);
			PdfPCell c83= new PdfPCell(new Phrase(s7[3],myfont));
			c83.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c83);
			
			
			
			String[] s8=ConvertString(user.getTreatment12());
			if(s8.length!=4)
			{
				s8=new String[]{"NA","NA","NA",user.getTreatment12()};
			}
			PdfPCell c9 = new PdfPCell(new Phrase(s8[0],myfont));
			c9.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c9);
			
			PdfPCell c91 = new PdfPCell(new Phrase(s8[1],myfont));
			c91.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c91);
			PdfPCell c92 = new PdfPCell(new Phrase(s8[2],myfont));
			c92.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c92);
			PdfPCell c93 = new PdfPCell(new Phrase(s8[3],myfont));
			c93.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c93);
			
			
			
			String[] s9=ConvertString(user.getTreatment14());
			if(s9.length!=4)
			{
				s9=new String[]{"NA","NA","NA",user.getTreatment14()};
			}
			PdfPCell c10 = new PdfPCell(new Phrase(s9[0],myfont));
			c10.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c10);
			
			PdfPCell c101 = new PdfPCell(new Phrase(s9[1],myfont));
			c101.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c101);
			PdfPCell c102 = new PdfPCell(new Phrase(s9[2],myfont));
			c102.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c102);
			PdfPCell c103 = new PdfPCell(new Phrase(s9[3],myfont));
			c103.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c103);
			
		
			
			String[] s10=ConvertString(user.getTreatment15());
			if(s10.length!=4)
			{
				s10=new String[]{"NA","NA","NA",user.getTreatment15()};
			}
			PdfPCell c111 = new PdfPCell(new Phrase(s10[0],myfont));
			c111.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c111);
			
			PdfPCell c112 = new PdfPCell(new Phrase(s10[1],myfont));
			c112.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c112);
			PdfPCell c113 = new PdfPCell(new Phrase(s10[2],myfont));
			c113.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c113);
			PdfPCell c114 = new PdfPCell(new Phrase(s10[3],myfont));
			c114.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c114);
			
			
			String[] s11=ConvertString(user.getTreatment16());
			if(s11.length!=4)
			{
				s11=new String[]{"NA","NA","NA",user.getTreatment16()};
			}
			PdfPCell c121 = new PdfPCell(new Phrase(s11[0],myfont));
			c121.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c121);
			
			PdfPCell c122 = new PdfPCell(new Phrase(s11[1],myfont));
			c122.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c122);
			PdfPCell c123 = new PdfPCell(new Phrase(s11[2],myfont));
			c123.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c123);
			PdfPCell c124 = new PdfPCell(new Phrase(s11[3],myfont));
			c124.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c124);
			
			
			String[] s12=ConvertString(user.getTreatment17());
			if(s12.length!=4)
			{
				s12=new String[]{"NA","NA","NA",user.getTreatment17()};
			}
			PdfPCell c131 = new PdfPCell(new Phrase(s12[0],myfont));
			c131.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c131);
			
			PdfPCell c132 = new PdfPCell(new Phrase(s12[1],myfont));
			c132.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c132);
			PdfPCell c133 = new PdfPCell(new Phrase(s12[2],myfont));
			c133.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c133);
			PdfPCell c134 = new PdfPCell(new Phrase(s12[3],myfont));
			c134.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c134);
			
			String[] s13=ConvertString(user.getTreatment18());
			if(s13.length!=4)
			{
				s13=new String[]{"NA","NA","NA",user.getTreatment18()};
			}
			PdfPCell c14 = new PdfPCell(new Phrase(s13[0],myfont));
			c14.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c14);
			
			PdfPCell c141 = new PdfPCell(new Phrase(s13[1],myfont));
			c141.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c141);
			PdfPCell c142 = new PdfPCell(new Phrase(s13[2],myfont));
			c142.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c142);
			PdfPCell c143 = new PdfPCell(new Phrase(s13[3],myfont));
			c143.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c143);
			
			String[] s14=ConvertString(user.getTreatment19());
			if(s14.length!=4)
			{
				s14=new String[]{"NA","NA","NA",user.getTreatment19()};
			}
			PdfPCell c15 = new PdfPCell(new Phrase(s14[0],myfont));
			c15.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c15);
			
			PdfPCell c151 = new PdfPCell(new Phrase(s14[1],myfont));
			c151.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c151);
			PdfPCell c152 = new PdfPCell(new Phrase(s14[2],myfont));
			c152.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c152);
			PdfPCell c153 = new PdfPCell(new Phrase(s14[3],myfont));
			c153.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c153);
			
			
			
			
			//recommend table
			String[] s15=ConvertString(user.getPracticerecommend1());
			if(s15.length!=4)
			{
				s15=new String[]{"NA","NA","NA",user.getPracticerecommend1()};
			}
			PdfPCell c16 = new PdfPCell(new Phrase(s15[0],myfont));
			c16.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c16);
			
			PdfPCell c161 = new PdfPCell(new Phrase(s15[1],myfont));
			c161.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c161);
			PdfPCell c162 = new PdfPCell(new Phrase(s15[2],myfont));
			c162.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c162);
			PdfPCell c163 = new PdfPCell(new Phrase(s15[3],myfont));
			c163.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c163);
			
			String[] s16=ConvertString(user.getPracticerecommend2());
			if(s16.length!=4)
			{
				s16=new String[]{"NA","NA","NA",user.getPracticerecommend2()};
			}
			PdfPCell c17 = new PdfPCell(new Phrase(s16[0],myfont));
			c17.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c17);
			
			PdfPCell c171 = new PdfPCell(new Phrase(s16[1],myfont));
			c171.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c171);
			PdfPCell c172 = new PdfPCell(new Phrase(s16[2],myfont));
			c172.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c172);
			PdfPCell c173 = new PdfPCell(new Phrase(s16[3],myfont));
			c173.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c173);
			
			
			String[] s17=ConvertString(user.getPracticerecommend3());
			if(s17.length!=4)
			{
				s17=new String[]{"NA","NA","NA",user.getPracticerecommend3()};
			}
			PdfPCell c18 = new PdfPCell(new Phrase(s17[0],myfont));
			c18.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c18);
			
			PdfPCell c181 = new PdfPCell(new Phrase(s17[1],myfont));
			c181.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c181);
			PdfPCell c182 = new PdfPCell(new Phrase(s17[2],myfont));
			c182.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c182);
			PdfPCell c183 = new PdfPCell(new Phrase(s17[3],myfont));
			c183.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c183);
			
			
			String[] s18=ConvertString(user.getPracticerecommend4());
			if(s18.length!=4)
			{
				s18=new String[]{"NA","NA","NA",user.getPracticerecommend4()};
			}
			PdfPCell c19 = new PdfPCell(new Phrase(s18[0],myfont));
			c19.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c19);
			
			PdfPCell c191 = new PdfPCell(new Phrase(s18[1],myfont));
			c191.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c191);
			PdfPCell c192 = new PdfPCell(new Phrase(s18[2],myfont));
			c192.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c192);
			PdfPCell c193 = new PdfPCell(new Phrase(s18[3],myfont));
			c193.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c193);
			
			
			
			String[] s19=ConvertString(user.getPracticerecommend5());
			if(s19.length!=4)
			{
				s19=new String[]{"NA","NA","NA",user.getPracticerecommend5()};
			}
			PdfPCell c20 = new PdfPCell(new Phrase(s19[0],myfont));
			c20.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c20);
			
			PdfPCell c201 = new PdfPCell(new Phrase(s19[1],myfont));
			c201.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c201);
			PdfPCell c202 = new PdfPCell(new Phrase(s19[2],myfont));
			c202.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c202);
			PdfPCell c203 = new PdfPCell(new Phrase(s19[3],myfont));
			c203.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c203);
			
			
			String[] s20=ConvertString(user.getPracticerecommend6());
			if(s20.length!=4)
			{
				s20=new String[]{"NA","NA","NA",user.getPracticerecommend6()};
			}
			PdfPCell c211 = new PdfPCell(new Phrase(s20[0],myfont));
			c211.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c211);
			
			PdfPCell c212 = new PdfPCell(new Phrase(s20[1],myfont));
			c212.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c212);
			PdfPCell c213 = new PdfPCell(new Phrase(s20[2],myfont));
			c213.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c213);
			PdfPCell c214 = new PdfPCell(new Phrase(s20[3],myfont));
			c214.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c214);
			
			
			String[] s21=ConvertString(user.getPracticerecommend7());
			if(s21.length!=4)
			{
				s21=new String[]{"NA","NA","NA",user.getPracticerecommend7()};
			}
			PdfPCell c221 = new PdfPCell(new Phrase(s21[0],myfont));
			c221.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c221);
			
			PdfPCell c222 = new PdfPCell(new Phrase(s21[1],myfont));
			c222.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c222);
			PdfPCell c223 = new PdfPCell(new Phrase(s21[2],myfont));
			c223.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c223);
			PdfPCell c224 = new PdfPCell(new Phrase(s21[3],myfont));
			c224.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c224);
			
			
			String[] s22=ConvertString(user.getPracticerecommend8());
			if(s22.length!=4)
			{
				s22=new String[]{"NA","NA","NA",user.getPracticerecommend8()};
			}
			PdfPCell c231 = new PdfPCell(new Phrase(s22[0],myfont));
			c231.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c231);
			
			PdfPCell c232 = new PdfPCell(new Phrase(s22[1],myfont));
			c232.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c232);
			PdfPCell c233 = new PdfPCell(new Phrase(s22[2],myfont));
			c233.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c233);
			PdfPCell c234 = new PdfPCell(new Phrase(s22[3],myfont));
			c234.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c234);
			
			
			String[] s23=ConvertString(user.getPracticerecommend9());
			if(s23.length!=4)
			{
				s23=new String[]{"NA","NA","NA",user.getPracticerecommend9()};
			}
			PdfPCell c24 = new PdfPCell(new Phrase(s23[0],myfont));
			c24.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c24);
			
			PdfPCell c241 = new PdfPCell(new Phrase(s23[1],myfont));
			c241.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c241);
			PdfPCell c242 = new PdfPCell(new Phrase(s23[2],myfont));
			c242.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c242);
			PdfPCell c243 = new PdfPCell(new Phrase(s23[3],myfont));
			c243.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c243);
			
			
			
			String[] s24=ConvertString(user.getPracticerecommend10());
			if(s24.length!=4)
			{
				s24=new String[]{"NA","NA","NA",user.getPracticerecommend10()};
			}
			PdfPCell c25 = new PdfPCell(new Phrase(s24[0],myfont));
			c25.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c25);
			
			PdfPCell c251 = new PdfPCell(new Phrase(s24[1],myfont));
			c251.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c251);
			PdfPCell c252 = new PdfPCell(new Phrase(s24[2],myfont));
			c252.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c252);
			PdfPCell c253 = new PdfPCell(new Phrase(s24[3],myfont));
			c253.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c253);
			
			
			
			
			String[] s25=ConvertString(user.getPracticerecommend11());
			if(s25.length!=4)
			{
				s25=new String[]{"NA","NA","NA",user.getPracticerecommend11()};
			}
			PdfPCell c26 = new PdfPCell(new Phrase(s25[0],myfont));
			c26.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c26);
			
			PdfPCell c261 = new PdfPCell(new Phrase(s25[1],myfont));
			c261.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c261);
			PdfPCell c262 = new PdfPCell(new Phrase(s25[2],myfont));
			c262.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c262);
			PdfPCell c263 = new PdfPCell(new Phrase(s25[3],myfont));
			c263.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c263);
			
			
			
			
			String[] s26=ConvertString(user.getPracticerecommend12());
			if(s26.length!=4)
			{
				s26=new String[]{"NA","NA","NA",user.getPracticerecommend12()};
			}
			PdfPCell c27 = new PdfPCell(new Phrase(s26[0],myfont));
			c27.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c27);
			
			PdfPCell c271 = new PdfPCell(new Phrase(s26[1],myfont));
			c271.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c271);
			PdfPCell c272 = new PdfPCell(new Phrase(s26[2],myfont));
			c272.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c272);
			PdfPCell c273 = new PdfPCell(new Phrase(s26[3],myfont));
			c273.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c273);
			
			
			
			String[] s27=ConvertString(user.getPracticerecommend13());
			if(s27.length!=4)
			{
				s27=new String[]{"NA","NA","NA",user.getPracticerecommend13()};
			}
			PdfPCell c28 = new PdfPCell(new Phrase(s27[0],myfont));
			c28.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c28);
			
			PdfPCell c281 = new PdfPCell(new Phrase(s27[1],myfont));
			c281.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c281);
			PdfPCell c282 = new PdfPCell(new Phrase(s27[2],myfont));
			c282.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c282);
			PdfPCell c283 = new PdfPCell(new Phrase(s27[3],myfont));
			c283.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c283);
			
			
			
			String[] s28=ConvertString(user.getPracticerecommend14());
			if(s28.length!=4)
			{
				s28=new String[]{"NA","NA","NA",user.getPracticerecommend14()};
			}
			PdfPCell c29 = new PdfPCell(new Phrase(s28[0],myfont));
			c29.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c29);
			
			PdfPCell c291 = new PdfPCell(new Phrase(s28[1],myfont));
			c291.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c291);
			PdfPCell c292 = new PdfPCell(new Phrase(s28[2],myfont));
			c292.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c292);
			PdfPCell c293 = new PdfPCell(new Phrase(s28[3],myfont));
			c293.setBackgroundColor(BaseColor.WHITE);
			table_7.addCell(c293);
			
			
			
			
			String[] s29=ConvertString(user.getPracticerecommend15());
			if(s29.length!=4)
			{
				s29=new String[]{"NA","NA","NA",user.getPracticerecommend15()};
			}
			Paragraph paragraph_1 =new Paragraph(new Phrase(s29[0], myfont));
			paragraph_1.setAlignment(Element.ALIGN_LEFT);
			paragraph_1.setSpacingAfter(15f);
			paragraph_1.setSpacingBefore(15f);
			
			
			Paragraph paragraph_2 =new Paragraph(new Phrase(s29[1], myfont));
			paragraph_2.setAlignment(Element.ALIGN_LEFT);
			paragraph_2.setSpacingAfter(15f);
			paragraph_2.setIndentationLeft(25);
			
			
			Paragraph paragraph_3 =new Paragraph(new Phrase(s29[2], myfont));
			paragraph_3.setAlignment(Element.ALIGN_LEFT);
			paragraph_3.setSpacingAfter(15f);
			paragraph_3.setSpacingBefore(15f);
			
			Paragraph paragraph_4 =new Paragraph(new Phrase(s29[3], myfont));
			paragraph_4.setAlignment(Element.ALIGN_LEFT);
			paragraph_4.setSpacingAfter(15f);
			paragraph_4.setIndentationLeft(25);
			
			s=user.getTreatment13();
			
			
			
			System.out.println("REPORT PDF : String :"+s);
			
			AssetManager assetManager_1 = roportContext.getAssets();
			Bitmap bmp_i1 = BitmapFactory.decodeStream(assetManager_1.open("adrenal.jpg"));
			ByteArrayOutputStream stream_i1 = new ByteArrayOutputStream();
			bmp_i1.compress(Bitmap.CompressFormat.PNG, 100, stream_i1);
			Image image1 = Image.getInstance(stream_i1.toByteArray());
			 
			image1.setSpacingBefore(10); 
			image1.setAlignment(Image.ALIGN_CENTER);
			
			Bitmap bmp_i2 = BitmapFactory.decodeStream(assetManager_1.open("immune.jpg"));
			ByteArrayOutputStream stream_i2 = new ByteArrayOutputStream();
			bmp_i2.compress(Bitmap.CompressFormat.PNG, 100, stream_i2);
			Image image2 = Image.getInstance(stream_i2.toByteArray());
			 
			image2.setSpacingBefore(10); 
			image2.setAlignment(Image.ALIGN_CENTER);
			
			
			Bitmap bmp_i3 = BitmapFactory.decodeStream(assetManager_1.open("liver.jpg"));
			ByteArrayOutputStream stream_i3 = new ByteArrayOutputStream();
			bmp_i3.compress(Bitmap.CompressFormat.PNG, 100, stream_i3);
			Image image3 = Image.getInstance(stream_i3.toByteArray());
			 
			image3.setSpacingBefore(10); 
			image3.setAlignment(Image.ALIGN_CENTER);
			
			Bitmap bmp_i4 = BitmapFactory.decodeStream(assetManager_1.open("pitutary.jpg"));
			ByteArrayOutputStream stream_i4 = new ByteArrayOutputStream();
			bmp_i4.compress(Bitmap.CompressFormat.PNG, 100, stream_i4);
			Image image4 = Image.getInstance(stream_i4.toByteArray());
			 
			image4.setSpacingBefore(10); 
			image4.setAlignment(Image.ALIGN_CENTER);
			
			Bitmap bmp_i5 = BitmapFactory.decodeStream(assetManager_1.open("hyper_thyroid.jpg"));
			ByteArrayOutputStream stream_i5 = new ByteArrayOutputStream();
			bmp_i5.compress(Bitmap.CompressFormat.PNG, 100, stream_i5);
			Image image5 = Image.getInstance(stream_i5.toByteArray());
			 
			image5.setSpacingBefore(10); 
			image5.setAlignment(Image.ALIGN_CENTER);
			
			Bitmap bmp_i6 = BitmapFactory.decodeStream(assetManager_1.open("hypo_thyroid.jpg"));
			ByteArrayOutputStream stream_i6 = new ByteArrayOutputStream();
			bmp_i6.compress(Bitmap.CompressFormat.PNG, 100, stream_i6);
			Image image6 = Image.getInstance(stream_i6.toByteArray());
			 
			image6.setSpacingBefore(10); 
			image6.setAlignment(Image.ALIGN_CENTER);
			
			
			
			
			
			if(s.contains("ADRENALS"))
			 {
				 table_8 = new PdfPTable(2);  
				 float[] size_8 = {20f,80f};
				 table_8.setWidths(size_8);
				 table_8.setTotalWidth(PageSize.A4.getWidth());
				
				 
				PdfPCell t1=new PdfPCell(new Phrase(roportContext.getResources().getString(R.string.Adernal_1),myfont));
				t1.setBackgroundColor(BaseColor.WHITE);
				
				table_8.addCell(t1);
				
				PdfPCell t11=new PdfPCell(new Phrase(roportContext.getResources().getString(R.string.Adernal_2),myfont));
				t11.setBackgroundColor(BaseColor.WHITE);
				
				table_8.addCell(t11);
				
				PdfPCell t2 = new PdfPCell(image1,false);
				t2.setColspan(2); 
				table_8.addCell(t2);
				 
			 }
			
			//Hypo Thyroid
			if(s.contains("HYPO THYROID"))
			{
			    table_9 = new PdfPTable(2);  
			    float[] size_9 = {20f,80f};
				 table_9.setWidths(size_9);
				 table_9.setTotalWidth(PageSize.A4.getWidth());
				 PdfPCell t3=new PdfPCell(new Phrase(roportContext.getResources().getString(R.string.Hypo_thyroid1),myfont));
					t3.setBackgroundColor(BaseColor.WHITE);
					
					table_9.addCell(t3);
					
					PdfPCell t31=new PdfPCell(new Phrase(roportContext.getResources().getString(R.string.Hypo_thyroid2),myfont));
					t31.setBackgroundColor(BaseColor.WHITE); 
					
					table_9.addCell(t31);
					PdfPCell t5 = new PdfPCell(image6,true);
					t5.setColspan(2);
					table_9.addCell(t5);
			}
				 
			if(s.contains("HYPER THYROID"))
			{
				 table_10 = new PdfPTable(2);  
				 float[] size_10 = {20f,80f};
				 table_10.setWidths(size_10);
				 table_10.setTotalWidth(PageSize.A4.getWidth());
				 PdfPCell t7=new PdfPCell(new Phrase(roportContext.getResources().getString(R.string.Hyper_thyroid1),myfont));
					t7.setBackgroundColor(BaseColor.WHITE);
					
					table_10.addCell(t7);
					
					PdfPCell t71=new PdfPCell(new Phrase(roportContext.getResources().getString(R.string.Hyper_thyroid2),myfont));
					t71.setBackgroundColor(BaseColor.WHITE); 
					
					table_10.addCell(t71);
				
				 PdfPCell t4 = new PdfPCell(image5,true);
				 t4.setColspan(2);
		 		 table_10.addCell(t4);
			}
				 
		    if(s.contains("HYPO PITUITARY"))
			{
					          
			table_11 = new PdfPTable(2);  
			float[] size_11 = {20f,80f};
			table_11.setWidths(size_11);
			table_11.setTotalWidth(PageSize.A4.getWidth());
			PdfPCell t8=new PdfPCell(new Phrase(roportContext.getResources().getString(R.string.Hypo_pituitary_1),myfont));
			t8.setBackgroundColor(BaseColor.WHITE);
			table_11.addCell(t8);
			PdfPCell t81=new PdfPCell(new Phrase(roportContext.getResources().getString(R.string.Hypo_pituitary_2),myfont));
			t81.setBackgroundColor(BaseColor.WHITE);
			table_11.addCell(t81);
			
			
			PdfPCell t9 = new PdfPCell(image4,true);
			t9.setColspan(2);
			table_11.addCell(t9);
			}
				 
			if(s.contains("HYPER PITUITARY"))
			{
					
			table_12 = new PdfPTable(2);  
			float[] size_12 = {20f,80f};
			table_12.setWidths(size_12);
			table_12.setTotalWidth(PageSize.A4.getWidth());
			PdfPCell t10=new PdfPCell(new Phrase(roportContext.getResources().getString(R.string.Hyper_pituitary_1),myfont));
			t10.setBackgroundColor(BaseColor.WHITE);
			table_12.addCell(t10);
			PdfPCell t101=new PdfPCell(new Phrase(roportContext.getResources().getString(R.string.Hyper_pituitary_2),myfont));
			t101.setBackgroundColor(BaseColor.WHITE);
			table_12.addCell(t101);
			PdfPCell t9 = new PdfPCell(image4,true);
			t9.setColspan(2);
			table_12.addCell(t9);
			}
			
			System.out.println("string is"+s);
			
			if(s.contains("LIVER; KIDNEY  and  GUTS"))
			{
				
				System.out.println("IN LIVER");
			table_13 = new PdfPTable(2);  
			float[] size_13 = {20f,80f};
			table_13.setWidths(size_13);
			table_13.setTotalWidth(PageSize.A4.getWidth());
			
			PdfPCell t11=new PdfPCell(new Phrase(roportContext.getResources().getString(R.string.Liver_Kidney_1),myfont));
			t11.setBackgroundColor(BaseColor.WHITE);
			table_13.addCell(t11);
			
			PdfPCell t111=new PdfPCell(new Phrase(roportContext.getResources().getString(R.string.Liver_Kidney_2),myfont));
			t111.setBackgroundColor(BaseColor.WHITE);
			table_13.addCell(t111);
			PdfPCell t12 = new PdfPCell(image3,true);
			t12.setColspan(2);
			table_13.addCell(t12);
			}
			
			if(s.contains("IMMUNE SYSTEM"))
			{
			table_14 = new PdfPTable(2);  
			float[] size_14 = {20f,80f};
			table_14.setWidths(size_14);
			table_14.setTotalWidth(PageSize.A4.getWidth());
			
			PdfPCell t13=new PdfPCell(new Phrase(roportContext.getResources().getString(R.string.Immune_System_1),myfont));
			t13.setBackgroundColor(BaseColor.WHITE);
			table_14.addCell(t13);
			
			PdfPCell t131=new PdfPCell(new Phrase(roportContext.getResources().getString(R.string.Immune_System_2),myfont));
			t131.setBackgroundColor(BaseColor.WHITE);
			table_14.addCell(t131);
			
			
			
			PdfPCell t14 = new PdfPCell(image2,true);
			t14.setColspan(2);
			table_14.addCell(t14);
			
			}
			
			Document document = new Document(PageSize.A4);
			PdfWriter writer=PdfWriter.getInstance(document, new FileOutputStream(path));
			AssetManager assetManager=roportContext.getAssets();
			
			Bitmap bmp=BitmapFactory.decodeStream(assetManager.open("header_pdf.png"));
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
			img3 = Image.getInstance(stream.toByteArray());
			img3.setTransparency(new int[]{0x00,16}); 
			
			// the header image is drawn at the start of every page
			HeaderFooter event=new HeaderFooter();
			writer.setPageEvent(event);
			
			document.open();
			Bitmap bmp1 = BitmapFactory.decodeStream(assetManager.open("img1.png"));
			ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
			bmp1.compress(Bitmap.CompressFormat.PNG, 100, stream1);
			Image img = Image.getInstance(stream1.toByteArray());
			img.setAlignment(Image.ALIGN_CENTER);
			img.scaleAbsolute(200f, 200f);
			
			Bitmap bmp2 = BitmapFactory.decodeStream(assetManager.open("img2.png"));
			ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
			bmp2.compress(Bitmap.CompressFormat.PNG, 100, stream2);
			Image img_2 = Image.getInstance(stream2.toByteArray());
			img_2.setAlignment(Image.ALIGN_CENTER);
			img_2.scaleAbsolute(400f, 400f);
			
			Paragraph p = new Paragraph("BLOOD REPORT"); 
            p.setAlignment(Paragraph.ALIGN_CENTER);
            p.setFont(new Font(Font.FontFamily.TIMES_ROMAN, 25));
            
            
            Paragraph p1 = new Paragraph("REPORT ANALYSIS"); 
            p1.setAlignment(Paragraph.ALIGN_CENTER);
            p1.setFont(new Font(Font.FontFamily.TIMES_ROMAN, 25));
            
            Paragraph p2 = new Paragraph("SUGGESTED CURE  HEALTHY LIFESTYLE"); 
            p2.setAlignment(Paragraph.ALIGN_CENTER);
            p2.setFont(new Font(Font.FontFamily.TIMES_ROMAN, 25));
            
            Paragraph p3 = new Paragraph("SELF TREATMENT"); 
            p3.setAlignment(Paragraph.ALIGN_CENTER);
            p3.setFont(new Font(Font.FontFamily.TIMES_ROMAN, 25));
            
            document.add(p);
            document.add(new Paragraph("    "));
            document.add(profile_tbl);
            document.add(new Paragraph("    "));
            document.add(img);
	        document.add(new Paragraph("    "));
	        document.add(table_3);
	        document.newPage();
	        document.add(new Paragraph("    "));
	        document.add(BloodInfo_tbl);
	        document.newPage();
	        
	        document.add(p1);
	        document.add(new Paragraph("    "));
	        document.add(new Paragraph("    "));
	        document.add(table_4);
	        document.add(new Paragraph("    "));
	        document.add(new Paragraph("    "));
	        document.add(table_5);
	        document.add(new Paragraph("    "));
	        document.add(new Paragraph("    "));
	        document.add(table_6);
	        document.newPage();
	        document.add(p2);
	        document.add(new Paragraph("    "));
	        document.add(new Paragraph("    "));
	        document.add(img_2);
	        document.newPage();
	        document.add(new Paragraph("    "));
	        document.add(new Paragraph("    "));
	        document.add(table_7);
	        document.newPage();
	        document.add(new Paragraph("    "));
	        document.add(new Paragraph("    "));
	        document.add(paragraph_1);
	        document.add(paragraph_2);
	        document.add(paragraph_3);
	        document.add(paragraph_4);
	        
	       if(s.contains("ADRENALS"))
	       {
		        document.newPage();
		        document.add(p3);
		        document.add(new Paragraph("    "));
		        document.add(new Paragraph("    "));
		        document.add(table_8);
	       }
	        if(s.contains("HYPO THYROID"))
	    	{
	    	    document.newPage(); 
	    	    document.add(p3);
	            document.add(new Paragraph("    "));
	            document.add(new Paragraph("    "));
		        document.add(table_9);
	    	}
	        if(s.contains("HYPER THYROID"))
	    	{
	    	    document.newPage();
	    	    document.add(p3);
	            document.add(new Paragraph("    "));
	            document.add(new Paragraph("    "));
		        document.add(table_10);
	    	}
	        if(s.contains("HYPO PITUITARY"))
	    	{
	    	    document.newPage();
	    	    document.add(p3);
	            document.add(new Paragraph("    "));
	            document.add(new Paragraph("    "));
		        document.add(table_11);
	    	}
	        if(s.contains("HYPER PITUITARY"))
	    	{
	    	    document.newPage();
	    	    document.add(p3);
	            document.add(new Paragraph("    "));
	            document.add(new Paragraph("    "));
	            document.add(table_12);
	    	}
	        if(s.contains("LIVER; KIDNEY  and  GUTS"))
	        {
		       	 document.newPage();
		       	 document.add(p3);
		         document.add(new Paragraph("    "));
		         document.add(new Paragraph("    "));
		         document.add(table_13);
	        } 
	        
	        if(s.contains("IMMUNE SYSTEM"))
	        {
		       	 document.newPage();
		       	 document.add(p3);
		         document.add(new Paragraph("    "));
		         document.add(new Paragraph("    "));
		         document.add(table_14);
	        } 
	        document.close();
	        
		} catch (FileNotFoundException e) {

			status=false;
			e.printStackTrace();
		} catch (DocumentException e) {
			status=false;
			e.printStackTrace();
		}
		
		return status;
	}

	
	private class HeaderFooter extends PdfPageEventHelper {

		@Override
		public void onStartPage(PdfWriter writer, Document document) {
			try { 
				document.add(img3);
				document.add(new Paragraph("    "));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		 
	}
	

	
	private String[] ConvertString(String s)
	{
		
		
		String replaceString=s.replaceAll("&@&", "\r");
		String replaceString1=replaceString.replace("$$", "\u03BC");
		
		String[] splitArray=replaceString1.split("&@@&");
		
		return splitArray;
		
		
	}
	
}
