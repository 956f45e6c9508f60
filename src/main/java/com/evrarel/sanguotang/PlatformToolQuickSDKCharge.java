/*
 * Turns a JSON charge request into a QuickSDK role description and order, then starts the payment
 * on the activity's UI thread. Every field is read with getString, getInt or getDouble on the
 * calling thread. A missing or mistyped key therefore throws JSONException before any payment
 * begins. run returns an empty string at once, without waiting for the payment.
 */
package com.evrarel.sanguotang;

import android.util.Log;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformToolQuickSDKCharge implements BasePlatformToolActionListener
{
	@Override
	public String run(JSONObject jsonObj) throws JSONException {
		Log.i("ares","in charge run 111");
		// Declared final so the posted runnable can capture it along with orderInfo.
		final GameRoleInfo roleInfo = new GameRoleInfo();  
		roleInfo.setServerID(jsonObj.getString("serverID"));
        roleInfo.setServerName(jsonObj.getString("serverName"));
        roleInfo.setGameRoleName(jsonObj.getString("name"));//角色名称
        roleInfo.setGameRoleID( jsonObj.getString("userID"));//角色id 
        roleInfo.setGameUserLevel(jsonObj.getString("userLV"));//角色等级
        roleInfo.setVipLevel(jsonObj.getString("VIP"));//vip等级
        roleInfo.setGameBalance(jsonObj.getString("money"));//游戏货币余额
        roleInfo.setPartyName(jsonObj.getString("alliance"));//工会、帮派
        
        final OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(jsonObj.getString("orderId"));
        orderInfo.setGoodsName(jsonObj.getString("goodsName"));
        // Keys are read exactly as spelled here, for example goodsQusntifier and aount, so the
        // request must use the same names.
        orderInfo.setQuantifier(jsonObj.getString("goodsQusntifier"));
        orderInfo.setGoodsDesc(jsonObj.getString("goodsDesc"));
        orderInfo.setCount(jsonObj.getInt("count")); // 购买数量
        orderInfo.setPrice(jsonObj.getDouble("price")); // 价格
        orderInfo.setAmount(jsonObj.getDouble("aount")); // 总金额
        String goodid = Extend.getInstance().getExtrasConfig(jsonObj.getString("goodsID"));//根据goodsID 取扩展配置中对应的物品id，为空时使用goodsID本身
        if(goodid.isEmpty())
        {
        	goodid = jsonObj.getString("goodsID");
        }
        orderInfo.setGoodsID(goodid);//游戏中对应物品的id。如道具大礼包的id			
        Log.d("ares",goodid);
        orderInfo.setExtrasParams(jsonObj.getString("extrasParams"));//透传参数
        // Only the payment call is posted, and getSharedAres() must be non-null at this point.
        MainActivity.getSharedAres().runOnUiThread(new Runnable() { 
            @Override
            public void run() {		
            	Log.i("ares","in charge run 222");
            	Payment.getInstance().pay(MainActivity.getSharedAres(), orderInfo, roleInfo);  // quicksdk 统一接口
            }
        });	       
		
		// The caller gets this empty result whatever the payment's outcome.
		return "";
	}	

}
