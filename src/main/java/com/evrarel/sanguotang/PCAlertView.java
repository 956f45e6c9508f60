/*
 * Shows alert dialogs with one or two buttons, and can be called from any thread. Each button
 * press can call back into native code by handler id. The one-button helpers delegate to
 * alertWithTwoButton. It copies the strings, posts the dialog build to the UI thread of
 * getSharedAres(), and wires each button to nativeExecuteFunctionByHandler.
 */
package com.evrarel.sanguotang;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

public class PCAlertView {

    public static void alert(String message, String title) {
        // A handler of -1 and a null second label give a single "OK" button that fires no
        // callback.
        alertWithTwoButton(message,title,"OK",-1,null,-1);
    }
    
    public static void alertWithOneButton(String message, String title,String label1,int luaHandler1) {
        alertWithTwoButton(message,title,label1,luaHandler1,null,-1);
    }
    
    public static void alertWithTwoButton( String rawMessage, String rawTitle,String rawLabel1,int luaHandler1,String rawLabel2,int luaHandler2)
    {
    	// message, title and label1 must be non-null, since toCharArray() is called on each. Only
    	// rawLabel2 may be null.
    	final String message = String.copyValueOf(rawMessage.toCharArray());
    	final String title = String.copyValueOf(rawTitle.toCharArray());    	
    	final String label1 = String.copyValueOf(rawLabel1.toCharArray());  
    	String label2 = null;
    	if ( rawLabel2!= null){
    		label2 = String.copyValueOf(rawLabel2.toCharArray());
    	}    	
    	// label2 is assigned in two places, so a separate final variable is needed for the
    	// runnable to capture it.
    	final String negativeLabel = label2;
    	MainActivity.getSharedAres().runOnUiThread(new Runnable() {
            @Override
            public void run() {
               

                // This dialog can be used in any threads of multi-threads.
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        MainActivity.getSharedAres()).setTitle(title)
                        .setMessage(message).setPositiveButton(label1, new
                                DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                    	// Only positive handler ids are called. A value of 0 or -1
                                    	// means the button just closes the dialog.
                                    	if (luaHandler1 > 0){
                                			MainActivity.nativeExecuteFunctionByHandler(luaHandler1);
                                        }
                                    }
                                });
                // With no second label the dialog has only the positive button.
                if ( negativeLabel != null){     	
                	builder = builder.setNegativeButton(negativeLabel, new
                        DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1){
                            	 if (luaHandler2 > 0){
                 					MainActivity.nativeExecuteFunctionByHandler(luaHandler2);
                 				}
                            }
                        });
                }

                Dialog dialog= builder.create();
                dialog.show();
            }
        });
    	
    }

}
