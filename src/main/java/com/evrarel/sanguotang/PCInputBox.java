/*
 * Collects settings for a text-input dialog, then on show() builds it on the activity's UI thread
 * with an EditText set up from those settings. Buttons are added in call order, each paired with a
 * handler id. Pressing one whose id is positive passes the entered text to native code through
 * nativeExecuteFunctionByHandlerWithString. The fields are read when the posted runnable runs, not
 * when show() is called, so later setter calls can still change the dialog.
 */
package com.evrarel.sanguotang;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.EditText;

import java.util.Vector;

public class PCInputBox  {

    private String m_title;
    private String m_placeholder;
    
    private String m_message;
    private String m_text;
    
    private int m_style = STYLE_SINGLE_LINE_TEXT;
    private int m_keyboard_type = KEYBOARD_NORMAL;
    /**
     * A size of 0 or less leaves the EditText's default text size.
     */
    private int m_font_size=0;
    private int m_text_alignment=ALIGNMENT_LEFT;
    
    /**
     * Parallel lists kept in step by addButton: index i holds the label and the handler of the
     * i-th button.
     */
    private Vector < String > m_labels = new Vector<String>();
    private Vector < Integer > m_handlers = new Vector<Integer>();

    public static final int STYLE_SINGLE_LINE_TEXT = 1;
    public static final int STYLE_PASSWORD = 2;
    public static final int STYLE_MULTI_LINE_TEXT = 3;

    public static final int KEYBOARD_NORMAL = 1;
    public static final int KEYBOARD_EMAIL = 2;
    public static final int KEYBOARD_URL = 3;
    public static final int KEYBOARD_NUMBER = 4;

    public static final int ALIGNMENT_LEFT = 1;
    public static final int ALIGNMENT_RIGHT = 2;
    public static final int ALIGNMENT_CENTER = 3;
    
    void setTitle(String title)
    {
    	// Each string setter copies its argument and throws NullPointerException on null.
    	m_title = String.copyValueOf(title.toCharArray());
    }
    void setMessage(String message)
    {
    	m_message = String.copyValueOf(message.toCharArray());
    }
    /**
     * A handler of 0 or less adds a button that only closes the dialog.
     */
    void addButton(String label,int handler)
    {
    	m_labels.add(String.copyValueOf(label.toCharArray()));
    	m_handlers.add(handler);
    }
    void setStyle(int style)
    {
    	m_style = style;
    }
    void setKeyboardType(int type)
    {
    	m_keyboard_type = type;
    }
    void setTextAlignment(int align)
    {
    	m_text_alignment = align;
    }
    void setFontSize(int size)
    {
    	m_font_size = size;
    }
    void setPlaceHolder(String placeholder)
    {
    	m_placeholder = String.copyValueOf(placeholder.toCharArray());
    }
    void setText(String text)
    {
    	m_text = String.copyValueOf(text.toCharArray());
    }
    void show(){
    	
		MainActivity.getSharedAres().runOnUiThread(new Runnable() {
            @Override
            public void run() {	    		
        		final AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.getSharedAres());
        		alert.setTitle(m_title);
        		alert.setMessage(m_message);

        		// Set an EditText view to get user input 
        		final EditText input = new EditText(MainActivity.getSharedAres());
        		input.setText(m_text);
        		input.setHint(m_placeholder);
        		// Any value other than RIGHT or CENTER, the LEFT default included, aligns the text
        		// left.
        		if(m_text_alignment == ALIGNMENT_RIGHT)
        		{
        			input.setGravity(Gravity.RIGHT);
        		}
        		else if(m_text_alignment == ALIGNMENT_CENTER)
        		{
        			input.setGravity(Gravity.CENTER_HORIZONTAL);
        		}
        		else
        		{
        			input.setGravity(Gravity.LEFT);
        		}
        		if(m_style == PCInputBox.STYLE_PASSWORD)
        		{
        			input.setSingleLine(true);
        			input.setInputType(android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD|android.text.InputType.TYPE_CLASS_TEXT);
        		}
        		else if(m_style == PCInputBox.STYLE_MULTI_LINE_TEXT)
        		{
        			input.setSingleLine(false);
        			input.setInputType(android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE |android.text.InputType.TYPE_CLASS_TEXT);
        		}
        		else
        		{
        			// The single-line style keeps the EditText's default input type, which the
        			// keyboard branch below may replace.
        			input.setSingleLine(true);
        		}
        		// Email, URL and number keyboards replace the input type, keeping the multi-line flag; a
        		// password keeps its hidden text, and any other value keeps the normal keyboard.
        		if(m_style != PCInputBox.STYLE_PASSWORD)
        		{
        			// For example, a multi-line box with KEYBOARD_EMAIL keeps
        			// TYPE_TEXT_FLAG_MULTI_LINE here; for a single-line box the value is 0.
        			int lines = input.getInputType() & android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        			if(m_keyboard_type == KEYBOARD_EMAIL)
        			{
        				input.setInputType(lines|android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|android.text.InputType.TYPE_CLASS_TEXT);
        			}
        			else if(m_keyboard_type == KEYBOARD_URL)
        			{
        				input.setInputType(lines|android.text.InputType.TYPE_TEXT_VARIATION_URI|android.text.InputType.TYPE_CLASS_TEXT);
        			}
        			else if(m_keyboard_type == KEYBOARD_NUMBER)
        			{
        				// The number keyboard drops both the multi-line flag and the text class.
        				input.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        			}
        		}
        		if(m_font_size > 0)
        		{
        			// setTextSize(float) reads the value as scaled pixels.
        			input.setTextSize(m_font_size);
                }
        		alert.setView(input);

        		// Labels map to dialog slots by position: the first is positive, the second
        		// neutral, the third negative. Labels past the third are never shown.
        		if(m_labels.size()>=1)
        		{
        			alert.setPositiveButton(m_labels.get(0),
            				new DialogInterface.OnClickListener() 
                            {
            					public void onClick(DialogInterface dialog, int whichButton) 
            					{
            						// The text is read when the button is pressed, so it reflects
            						// what the user typed.
            						String value = input.getText().toString();
            						if(m_handlers.get(0) > 0)
            						{
            							MainActivity.nativeExecuteFunctionByHandlerWithString(m_handlers.get(0), value);
            						}
            					}
            				});  
        		}
        		
        		if(m_labels.size()>=2)
        		{
        			alert.setNeutralButton(m_labels.get(1),
            				new DialogInterface.OnClickListener() 
            				{
                                public void onClick(
                                        DialogInterface dialog, int whichButton) 
                					{
                						String value = input.getText().toString();
                    						if(m_handlers.get(1) > 0)
                    						{
                    							MainActivity.nativeExecuteFunctionByHandlerWithString(m_handlers.get(1), value);
                    						}
                    				}});  
        		}
        		
        		if(m_labels.size()>=3)
        		{
        			alert.setNegativeButton(m_labels.get(2),
            				new DialogInterface.OnClickListener() 
                            {
                                public void onClick(
                                		DialogInterface arg0, int arg1) 
                                {
                                    String value = input.getText().toString();
                					if(m_handlers.get(2) > 0)
                					{
                						MainActivity.nativeExecuteFunctionByHandlerWithString(m_handlers.get(2), value);
                					}
                                }
            				});
        		}
        		
        		alert.show();
        		
        		// Focus is requested after show() so the field is active as soon as the dialog
        		// opens.
        		input.requestFocus();
            }
        });
    }
    

}
