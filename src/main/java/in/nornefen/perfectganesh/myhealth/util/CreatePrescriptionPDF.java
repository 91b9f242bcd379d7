/*
 * Builds a blood and self-test sheet as a PDF on external storage for the user held in
 * CommonUtil.currUser. CreatePrescription first builds two iText tables in memory: a four-column
 * patient profile and a two-column numbered list of tests that ends with an image row. It then
 * attaches a writer to the output file and opens the document. It adds the header image, the title
 * and both tables, and closes the file. The output path is stored in a CommonUtil static field
 * before anything is written, and the class keeps only the Context used to read assets and one
 * font shared by every cell.
 */
package in.nornefen.perfectganesh.myhealth.util;

import android.content.Context;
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
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CreatePrescriptionPDF {
	
	 /**
	  * Supplies the AssetManager for both bundled images; it must be non-null or the first asset
	  * read throws.
	  */
	 Context prescriptionContext;
	 /**
	  * Set at the start of each CreatePrescription call to 12-point Times Roman, and reused by
	  * every cell of both tables.
	  */
	 Font myfont;
	
		public CreatePrescriptionPDF(Context mcontext) {

			prescriptionContext=mcontext;
		}
	    /**
	     * The result is the PDF file at the path also stored in CommonUtil. File-not-found and
	     * iText document errors are caught and printed, so the caller sees a normal return even
	     * when no complete file was written. Other IOExceptions, such as a failing asset read,
	     * propagate to the caller.
	     */
	    public void CreatePrescription() throws BadElementException, MalformedURLException, IOException
	    {
	        try
	        {	       
	        	myfont = new Font(Font.FontFamily.TIMES_ROMAN, 12.0F);
	        	 // The name joins the user id, user name and current Date.toString(), passed
	        	 // through CommonUtil.fileName, and the file sits at the root of external storage;
	        	 // this reads CommonUtil.currUser, so a current user must be set before the call.
	        	 String path = Environment.getExternalStorageDirectory().getAbsolutePath()
	        			 	+ "/" + "Suggested_"+CommonUtil.fileName(CommonUtil.currUser.getUser_id()+"_"+CommonUtil.currUser.getUser_name()+"_"+new java.util.Date().toString())
	                         + ".pdf";
	        	 // Assigned before any writing, so the static field holds this path even when a
	        	 // later step throws.
	        	 CommonUtil.IMAGE_CREATION_PATH_FOR_PRESCRIPTION_REPORT = path;
	            
	            // The asset is decoded to a Bitmap and re-encoded as PNG bytes because iText's
	            // Image.getInstance takes encoded image data, not an Android Bitmap; PNG is
	            // lossless, so the quality value 100 has no effect.
	            InputStream istr_i = prescriptionContext.getAssets().open("prescription_img.jpg");
	            
	            Bitmap bmp_i = BitmapFactory.decodeStream(istr_i);
	            istr_i.close();
	            ByteArrayOutputStream stream_i = new ByteArrayOutputStream();
	            bmp_i.compress(Bitmap.CompressFormat.PNG, 100, stream_i);
	            Image image = Image.getInstance(stream_i.toByteArray());
	            // Forces 150 by 150 points whatever the pixel size, so the source aspect ratio is
	            // not kept.
	            image.scaleAbsolute(150f, 150f);
	            
	           UsersHealth user =CommonUtil.currUser;
	           
	            // we add a first table with four columns
			         
			         PdfPTable table_profile = new PdfPTable(4);
		             // Relative widths: four equal values give each column a quarter of the table
		             // width.
		             float[] size_profile = new float[] {25.0f, 25.0f , 25.0f , 25.0f};
		             table_profile.setWidths(size_profile);
		             
		             table_profile.setTotalWidth(PageSize.A4.getWidth());
		          
		             // Cells fill left to right and wrap after every fourth cell, so the eight
		             // cells added here form two rows. The first row holds name and age, and the
		             // second holds date and patient number, each as a grey label cell followed by
		             // a white value cell.
		             PdfPCell cell = new PdfPCell(new Phrase("Patient Name", myfont));
		             cell.setBackgroundColor(BaseColor.LIGHT_GRAY);
		             table_profile.addCell(cell);
		             cell = new PdfPCell(new Phrase(user.getUser_name(),myfont));
		             cell.setBackgroundColor(BaseColor.WHITE);
		             table_profile.addCell(cell);
		             cell = new PdfPCell(new Phrase("Age(Yrs)",myfont));
		             cell.setBackgroundColor(BaseColor.LIGHT_GRAY);
		             table_profile.addCell(cell);
		             // Floating-point division of months by 12, printed with Double.toString: 30
		             // months prints "2.5 yrs" and 24 months prints "2.0 yrs".
		             Double age_in_years=(Double.valueOf(user.getAgeinmonths())/12);
		             cell = new PdfPCell(new Phrase(age_in_years.toString()+" yrs",myfont));
		             cell.setBackgroundColor(BaseColor.WHITE);
		             table_profile.addCell(cell);
	             
		             
		             cell = new PdfPCell(new Phrase("DATE :",myfont));
		             cell.setBackgroundColor(BaseColor.LIGHT_GRAY);
		             table_profile.addCell(cell);
		             // Formats the current date in the device's default time zone as four-digit
		             // year, two-digit month and two-digit day separated by slashes.
		             DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
		             Date date = new Date();
		             PdfPCell cell1 = new PdfPCell(new Phrase(dateFormat.format(date),myfont));
		             cell1.setBackgroundColor(BaseColor.WHITE);
		             table_profile.addCell(cell1);
		             
		             
		             cell = new PdfPCell(new Phrase("Patient#",myfont));
		             cell.setBackgroundColor(BaseColor.LIGHT_GRAY);
		             table_profile.addCell(cell);
		             // Patient number is CommonUtil.CustomerIDConst followed directly by the user
		             // id in decimal.
		             cell = new PdfPCell(new Phrase(CommonUtil.CustomerIDConst+Integer.valueOf(user.getUser_id()).toString(),myfont));
		             cell.setBackgroundColor(BaseColor.WHITE);
		             table_profile.addCell(cell);
		             
	             
		         PdfPTable table = new PdfPTable(2);
		         // Relative widths 2:20 give the serial-number column one eleventh of the table
		         // width and the test column the remaining ten elevenths.
		         float[] size = new float[] {2.0f, 20.0f};
		         table.setWidths(size);
		             
		         table_profile.setTotalWidth(PageSize.A4.getWidth());
	             
	             // A grey header row comes first, then one white row per test. Each serial number
	             // is a literal string, so adding or removing a test means renumbering the
	             // following rows by hand.
	             PdfPCell cell_1 = new PdfPCell(new Phrase("S.No.", myfont));
	             cell_1.setBackgroundColor(BaseColor.LIGHT_GRAY);
	             table.addCell(cell_1);
	             PdfPCell cell1_1 = new PdfPCell(new Phrase("TEST TO BE DONE", myfont));
	             cell1_1.setBackgroundColor(BaseColor.LIGHT_GRAY);
	             table.addCell(cell1_1);
	             
	             
	             
	             PdfPCell cell_2 = new PdfPCell(new Phrase("1", myfont));
	             cell_2.setBackgroundColor(BaseColor.WHITE);
	             table.addCell(cell_2);
	             PdfPCell cell2_1 = new PdfPCell(new Phrase("TSH (Thyroid Stimulating Hormone)", myfont));
	             cell2_1.setBackgroundColor(BaseColor.WHITE);
	             table.addCell(cell2_1);
	             
	             
	             
	             PdfPCell cell_3 = new PdfPCell(new Phrase("2", myfont));
	             cell_3.setBackgroundColor(BaseColor.WHITE);
	             table.addCell(cell_3);
	             PdfPCell cell3_1 = new PdfPCell(new Phrase("Free T4 (Not Total T4)", myfont));
	             cell3_1.setBackgroundColor(BaseColor.WHITE);
	             table.addCell(cell3_1);
	             
	             
	             
	             PdfPCell cell_4 = new PdfPCell(new Phrase("3", myfont));
	             cell_4.setBackgroundColor(BaseColor.WHITE);
	             table.addCell(cell_4);
	             PdfPCell cell4_1 = new PdfPCell(new Phrase("Free T3 (Not Total T3)", myfont));
	             cell4_1.setBackgroundColor(BaseColor.WHITE);
	             table.addCell(cell4_1);
	             
	             
	             
	             PdfPCell cell_5 = new PdfPCell(new Phrase("4", myfont));
	             cell_5.setBackgroundColor(BaseColor.WHITE);
	             table.addCell(cell_5);
	             PdfPCell cell5_1 = new PdfPCell(new Phrase("Autoimmune - ATG, TPO", myfont));
	             cell5_1.setBackgroundColor(BaseColor.WHITE);
	             table.addCell(cell5_1);
	             
	             
	             
	             PdfPCell cell_6 = new PdfPCell(new Phrase("5", myfont));
	             cell_6.setBackgroundColor(BaseColor.WHITE);
	             table.addCell(cell_6);
	             PdfPCell cell6_1 = new PdfPCell(new Phrase("IRON", myfont));
	             cell6_1.setBackgroundColor(BaseColor.WHITE);
	             table.addCell(cell6_1);
	             
	            
	             
	             PdfPCell cell_7 = new PdfPCell(new Phrase("6", myfont));
	             cell_7.setBackgroundColor(BaseColor.WHITE);
	             table.addCell(cell_7);
	             PdfPCell cell7_1 = new PdfPCell(new Phrase("CALCIUM", myfont));
	             cell7_1.setBackgroundColor(BaseColor.WHITE);
	             table.addCell(cell7_1);
	             
	             
	             
	             PdfPCell cell_8 = new PdfPCell(new Phrase("7", myfont));
	             cell_8.setBackgroundColor(BaseColor.WHITE);
	             table.addCell(cell_8);
	             PdfPCell cell8_1 = new PdfPCell(new Phrase("25-OH VITAMIN D (TOTAL)", myfont));
	             cell8_1.setBackgroundColor(BaseColor.WHITE);
	             table.addCell(cell8_1);
	             
	             
	             
	             PdfPCell cell_9 = new PdfPCell(new Phrase("8", myfont));
	             cell_9.setBackgroundColor(BaseColor.WHITE);
	             table.addCell(cell_9);
	             PdfPCell cell9_1 = new PdfPCell(new Phrase("VITAMIN B12", myfont));
	             cell9_1.setBackgroundColor(BaseColor.WHITE);
	             table.addCell(cell9_1);
	             
	             
	             
	             PdfPCell cell_10 = new PdfPCell(new Phrase("9", myfont));
	             cell_10.setBackgroundColor(BaseColor.WHITE);
	             table.addCell(cell_10);
	             PdfPCell cell10_1 = new PdfPCell(new Phrase("Blood Group", myfont));
	             cell10_1.setBackgroundColor(BaseColor.WHITE);
	             table.addCell(cell10_1);
	             
	             
	             
	             PdfPCell cell_11 = new PdfPCell(new Phrase("10", myfont));
	             cell_11.setBackgroundColor(BaseColor.WHITE);
	             table.addCell(cell_11);
	             // This long text wraps inside the wide column, making this row much taller than
	             // the others.
	             PdfPCell cell11_1 = new PdfPCell(new Phrase("IODINE \u2013 SELF TEST: SELF TEST: Get a solution or tincture of\u00a0iodine\u00a0(the orange solution, not the clear one. Paint a 3-inch by 3-inch square on your abdomen, inner thigh or inner forearm. Allow it to dry before touching anything, as it will stain. Monitor the\u00a0patch\u00a0over the next 24 hours for color changes. Patch disappearing <8 hrs \u2013 Need large Iodine dosage, <16 hrs \u2013 Medium Iodine dosage, < 24 hrs \u2013 small Iodine dosage, >24 hrs \u2013 No Iodine dosage required.", myfont));
	             cell11_1.setBackgroundColor(BaseColor.WHITE);
	             table.addCell(cell11_1);
	             
	                          
	             // The last row pairs the label "10A" with the 150-point image; passing false to
	             // the cell keeps the image at that size instead of scaling it to fit the cell.
	             PdfPCell cell_12 = new PdfPCell(new Phrase("10A", myfont));
	             table.addCell(cell_12);
	             PdfPCell cell12_1 = new PdfPCell(image,false);
	             table.addCell(cell12_1);
	      
	            // A Document built with no arguments uses iText's default A4 page size. The writer
	            // must be attached before open() so that everything added afterwards goes into the
	            // file.
	            Document document = new Document();
	            PdfWriter.getInstance(document, new FileOutputStream(path));

	            document.open();
	            	            

	            InputStream istr;	
	            
	            // Same decode and re-encode route as the test image, here for the header placed at
	            // the top of the page.
	            istr = prescriptionContext.getAssets().open("header_pdf.png");
	            
	            Bitmap bmp = BitmapFactory.decodeStream(istr);	 
	            istr.close();
	             
	            ByteArrayOutputStream stream = new ByteArrayOutputStream();
	            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
	            Image img3 = Image.getInstance(stream.toByteArray());
	              
	            // Applies the given transparency ranges to the header image.
	            img3.setTransparency(new int[] { 0x00, 0x10 } );
	            
	            Paragraph paragraph = new Paragraph("BLOOD AND SELF TEST"+ "\nFasting of atleast 10-12 hours.", new Font(Font.FontFamily.TIMES_ROMAN,25));
	            paragraph.setAlignment(Element.ALIGN_CENTER);
	            
	            // Add order is page order: header image, the centred 25-point title with the
	            // fasting note on its second line, two blank spacer paragraphs, the profile table,
	            // two more spacers, then the test table.
	            document.add(img3);
	            document.add(paragraph);
	            document.add(new Paragraph("    "));
	            document.add(new Paragraph("    "));
	            document.add(table_profile);
	            document.add(new Paragraph("    "));
	            document.add(new Paragraph("    "));
	            document.add(table);

	            // Closing finishes the PDF structure and releases the file stream; until this runs
	            // the file on disk is incomplete.
	            document.close();
	        }
	        catch (FileNotFoundException e)
	        {
	        	e.printStackTrace(); 
	        }
	        catch (DocumentException e)
	        {
	        	e.printStackTrace();
	        }
	    }

	}
