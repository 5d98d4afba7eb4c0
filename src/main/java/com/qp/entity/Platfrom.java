/*
 * Carries one platform configuration (game, channel, keys, service and notice settings) and moves
 * it between Android components inside a Parcel. writeToParcel writes fourteen fields, and the
 * private Parcel constructor reads them back in the same order. The two flags travel as ints, and
 * CREATOR is the hook Android calls to rebuild an instance. Getters and setters expose each field,
 * and isExist and isIsnotice turn the int flags into booleans.
 */
package com.qp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Platfrom implements Parcelable {
	/**
	 * 游戏id
	 */
	private String game_id = "0";
	
	private String private_key = "";
	
	private String channel = "107";//渠道号
	
	private String platfrom_id = "1";
	
	private String parameter = "SM1";
	
	private String service_name = "";
	
	private String service_id = "";
	
	/**
	 * Stored as an int so it parcels with writeInt; only the value 1 makes isExist true.
	 */
	private int exist = 0;
	
	private String sige_key = "";
	
	private String pay_key = "";
	
	private int isnotice = 0;
	
	/**
	 * notice_url, loginout_img and role_id have no default and stay null until set; Parcel
	 * writeString and readString carry null through as null.
	 */
	private String notice_url;
	
	private String loginout_img;
	
	private String role_id;


	/**
	 * Android looks up this static CREATOR field to rebuild instances from a Parcel and to
	 * allocate typed arrays of them.
	 */
	public static final Parcelable.Creator<Platfrom> CREATOR = new Parcelable.Creator<Platfrom>() {  
		  
        @Override  
        public Platfrom createFromParcel(Parcel source) {  
            return new Platfrom(source);  
        }  
  
        @Override  
        public Platfrom[] newArray(int size) {  
            return new Platfrom[size];  
        }  
    };  

	   public Platfrom() {  
	    }  
	   /**
	    * Reads fields in exactly the order writeToParcel writes them; changing the order on one
	    * side only shifts every later value, e.g. reading a string where exist's int was written.
	    */
	   private Platfrom(Parcel source) {  
		   game_id = source.readString();
		   private_key = source.readString();
		   channel = source.readString();
		   platfrom_id = source.readString();
		   parameter = source.readString();
		   service_name = source.readString();
		   service_id = source.readString();
		   exist = source.readInt();
		   sige_key = source.readString();
		   pay_key = source.readString();
		   isnotice = source.readInt();
		   notice_url = source.readString();
		   loginout_img = source.readString();
		   role_id = source.readString();
    }

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	public String getChannel() {
		return channel;
	}

	public String getGame_id() {
		return game_id;
	}

	public String getLoginout_img() {
		return loginout_img;
	}
	public String getNotice_url() {
		return notice_url;
	}

	public String getParameter() {
		return parameter;
	}
	public String getPay_key() {
		return pay_key;
	}
	
	public String getPlatfrom_id() {
		return platfrom_id;
	}
	
	public String getPrivate_key() {
		return private_key;
	}
	
	public String getRole_id() {
		return role_id;
	}
	
	public String getService_id() {
		return service_id;
	}
	
	public String getService_name() {
		return service_name;
	}
	
	public String getSige_key() {
		return sige_key;
	}
	

	/**
	 * Any stored value other than 1, such as 0 or 2, reads as false.
	 */
	public boolean isExist() {
		return exist == 1;
	}

	public boolean isIsnotice() {
		return isnotice == 1;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}
	
	/**
	 * Takes the raw int; pass 1 to make isExist true.
	 */
	public void setExist(int exist) {
		this.exist = exist;
	}
	
	public void setGame_id(String game_id) {
		this.game_id = game_id;
	}

	public void setIsnotice(int isnotice) {
		this.isnotice = isnotice;
	}
	
	public void setLoginout_img(String loginout_img) {
		this.loginout_img = loginout_img;
	}
	
	public void setNotice_url(String notice_url) {
		this.notice_url = notice_url;
	}

	public void setParameter(String parameter) {
		this.parameter = parameter;
	}
	public void setPay_key(String pay_key) {
		this.pay_key = pay_key;
	}
	
	public void setPlatfrom_id(String platfrom_id) {
		this.platfrom_id = platfrom_id;
	}
	
	public void setPrivate_key(String private_key) {
		this.private_key = private_key;
	}

	public void setRole_id(String role_id) {
		this.role_id = role_id;
	}

	public void setService_id(String service_id) {
		this.service_id = service_id;
	}

	public void setService_name(String service_name) {
		this.service_name = service_name;
	}
	
	public void setSige_key(String sige_key) {
		this.sige_key = sige_key;
	}


	/**
	 * This write order is the wire format shared with the Parcel constructor; the flags argument
	 * is not consulted.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(game_id);
		dest.writeString(private_key);
		dest.writeString(channel);
		dest.writeString(platfrom_id);
		dest.writeString(parameter);
		dest.writeString(service_name);
		dest.writeString(service_id);
		dest.writeInt(exist);
		dest.writeString(sige_key);
		dest.writeString(pay_key);
		dest.writeInt(isnotice);
		dest.writeString(notice_url);
		dest.writeString(loginout_img);
		dest.writeString(role_id);
	}
}
