/*
 * Keeps a static registry of string-to-string maps keyed by int index, and can be called from any
 * thread. Creation, removal and every setObject variant post their change to the activity's UI
 * thread. getOneHashMap reads the registry directly on the calling thread. A posted operation is
 * skipped when no activity is registered.
 */
package com.evrarel.sanguotang;

import android.util.SparseArray;

import java.util.HashMap;

public class PCToHashMap
{
	private static SparseArray<HashMap<String,String> > instanceHash = new SparseArray<HashMap<String,String> >();
	/**
	 * Starts at 1000 and rises to the highest index created. Lower indexes are ignored. For
	 * example, after 1005 a call with 1002 does nothing, while 1005 again replaces its map with an
	 * empty one.
	 */
	private static int lastHashMapIndex = 1000;
	public static void createOneHashMap(final int hashMapIndex)
    {
		if(hashMapIndex >= lastHashMapIndex)
		{
			// This is updated on the calling thread even when no activity is registered and no map
			// gets created.
			lastHashMapIndex = hashMapIndex;
			MainActivity sharedAres =  MainActivity.getSharedAres();
			if(sharedAres != null)
			{
				 sharedAres.runOnUiThread(new Runnable() { 
			            @Override
			            public void run() {		
		            		HashMap<String,String> oneMap = new HashMap<String, String>();
		            		instanceHash.put(hashMapIndex, oneMap);
		            	}
		        });
			}
		}
		
    }
	
    public static void removeOneHashMap(final int index)
    {
    	MainActivity sharedAres =  MainActivity.getSharedAres();
		if(sharedAres != null)
		{
			 sharedAres.runOnUiThread(new Runnable() { 
		            @Override
		            public void run() {		
		            	// Indexes of zero or less are ignored, and removing an absent index
		            	// changes nothing.
		            	if(index > 0)
		            	{
		            		instanceHash.remove(index);
		            	}
		            }
		     });
		}
    }
    
    /**
     * Returns null for an index never created or already removed. It also returns null while the
     * posted creation has not yet run on the UI thread.
     */
    public static HashMap<String,String> getOneHashMap(int hashMapIndex)
    {
    	return instanceHash.get(hashMapIndex);
    }
    public static void setObject(final int hashMapIndex, final String key,final String value)
    {
    		MainActivity sharedAres =  MainActivity.getSharedAres();
    		if(sharedAres != null)
    		{
    			sharedAres.runOnUiThread(new Runnable() { 
    	            @Override
    	            public void run() {		
    	            	HashMap<String,String> oneMap = instanceHash.get(hashMapIndex);
    	            	// A write to an index with no map is dropped.
    	            	if(oneMap != null)
    	            	{
    	            		oneMap.put(key,value);
    	            	}
    	            }});
    		}
    }
    public static void setObject(final int hashMapIndex, final String key,final int value)
    {
    		MainActivity sharedAres =  MainActivity.getSharedAres();
    		if(sharedAres != null)
    		{
    			sharedAres.runOnUiThread(new Runnable() { 
    		    		@Override
		            	public void run() {		
		            		HashMap<String,String> oneMap = instanceHash.get(hashMapIndex);
		            		if(oneMap != null)
		            		{
		            			// The int is stored as its decimal string, for example 42 becomes
		            			// "42".
		            			oneMap.put(key,Integer.toString(value));
		            		}
				}});
    		}
    }
    public static void setObject(final int hashMapIndex, final String key,final float value)
    {
    	MainActivity sharedAres =  MainActivity.getSharedAres();
    	// Converted before posting, for example 1.5f becomes "1.5".
    	final String strValue = Float.toString(value);
        if(sharedAres != null)
        {
        	sharedAres.runOnUiThread(new Runnable(){  
        		@Override
                public void run() {		
                    HashMap<String,String> oneMap = instanceHash.get(hashMapIndex);
                    if(oneMap != null)
                    {
                        oneMap.put(key,strValue);
                    }
        		}});
        }
    }
}
