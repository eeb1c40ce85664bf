/*
 * Lets the user pick a server environment from a list or enter a custom host and port, then
 * applies the choice to the static connection fields in SysConstants. It also re-initialises the
 * chat app key, the core SDK host and the HTTP gateway. onCreate loads the preference screen,
 * copies each stored value into its summary, and adds listeners that keep the summaries current.
 * The custom category is enabled only while the custom entry is selected. setHost runs from
 * onPause, so the stored choices take effect each time the screen is left. A custom entry with an
 * empty host or an empty or non-numeric port returns early and leaves the SDK as it was.
 */
package com.bratalix.app;

import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.easemob.chat.EMChatConfig;
import com.bratalix.app.util.SysConstants;
import com.bratalix.sdk.facade.CoreService;
import com.bratalix.sdk.http.HttpClient;

public class HostPreferenceActivity extends PreferenceActivity{
	
	PreferenceManager manager;
	PreferenceCategory customPreference;
	ListPreference  listPreference;
	EditTextPreference editTextHostPreference;
	EditTextPreference editTextPortPreference;
	EditTextPreference mAppGatewayHost;
	EditTextPreference mAppGatewayPort;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		addPreferencesFromResource(R.xml.hostsetting);
		
		manager = getPreferenceManager();
		// These keys must match those in R.xml.hostsetting. A missing key leaves the field null,
		// and the next setSummary call throws NullPointerException.
		customPreference = (PreferenceCategory) manager.findPreference("custom_env");
		
		listPreference = (ListPreference) manager.findPreference("hostlist");
		listPreference.setSummary(listPreference.getValue());
		// Sets the starting enabled state from the stored value. The listener below repeats this
		// check for later changes.
		if("自定义环境".equals(listPreference.getValue())){
			customPreference.setEnabled(true);
		}else{
			customPreference.setEnabled(false);
		}
		listPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				// The listener runs before the new value is saved, so getValue would still return
				// the old one. That is why newValue is used. Returning true accepts the change.
				listPreference.setSummary(newValue.toString());
				if("自定义环境".equals(newValue.toString())){
					customPreference.setEnabled(true);
				}else{
					customPreference.setEnabled(false);
				}
				return true;
			}
		});
				
		editTextHostPreference = (EditTextPreference) manager.findPreference("custom_host");
		// Same pattern for each text entry: show the stored text as the summary, and replace it
		// with the new text when the entry is edited.
		editTextHostPreference.setSummary(editTextHostPreference.getText());
		editTextHostPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				editTextHostPreference.setSummary(newValue.toString());
				return true;
			}
		});
		
		
		editTextPortPreference = (EditTextPreference) manager.findPreference("custom_port");
		editTextPortPreference.setSummary(editTextPortPreference.getText());
		editTextPortPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				editTextPortPreference.setSummary(newValue.toString());
				return true;
			}
		});

		// appgateway
		mAppGatewayHost = (EditTextPreference) manager.findPreference("custom_appgateway_host");
		mAppGatewayHost.setSummary(mAppGatewayHost.getText());
		mAppGatewayHost.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				mAppGatewayHost.setSummary(newValue.toString());
				return true;
			}
		});

		mAppGatewayPort = (EditTextPreference) manager.findPreference("custom_appgateway_port");
		mAppGatewayPort.setSummary(mAppGatewayPort.getText());
		mAppGatewayPort.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				mAppGatewayPort.setSummary(newValue.toString());
				return true;
			}
		});
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		// Runs whenever the activity pauses, including when another screen covers it, not only
		// when the user leaves for good.
		setHost();
	}

	/**
	 * Compares the stored list value with four preset entries and the custom entry. Each preset
	 * overwrites all six SysConstants connection fields. A value that matches none leaves them
	 * unchanged, but the SDK and gateway below are still re-initialised with them.
	 */
	public void setHost(){
			//正式
		if("api.tx2010.com".equals(listPreference.getValue())){
				
			SysConstants.SERVER_ADDR =  "api.demo-host.example";
			SysConstants.SERVER_PORT = 443;
			SysConstants.H5_HOST_URL = "https://h5.demo-host.example/";
			SysConstants.CHAT_KEY = "ORG_NAME#APP_NAME_2";
			 // 网关
			SysConstants.APPGATEWAY_HOST = "appapi.demo-host.example";
			SysConstants.APPGATEWAY_PROT = 443;
			
			//预生产
		}else if("api.tx2010.pre".equals(listPreference.getValue())){
				
			SysConstants.SERVER_ADDR =  "api.pre.demo-host.example";
			SysConstants.SERVER_PORT = 80;
			SysConstants.H5_HOST_URL = "http://h5.pre.demo-host.example/";
			SysConstants.CHAT_KEY = "ORG_NAME#APP_NAME_2";
			 // 网关
			SysConstants.APPGATEWAY_HOST = "appapi.pre.demo-host.example";
			SysConstants.APPGATEWAY_PROT = 80;
			
		}else if("123.57.150.40".equals(listPreference.getValue())){
				
			SysConstants.SERVER_ADDR =  "203.0.113.10";
			SysConstants.SERVER_PORT = 81;
			SysConstants.H5_HOST_URL = "http://203.0.113.10:8080/";
			SysConstants.CHAT_KEY = "ORG_NAME#APP_NAME";
			 // 网关
			SysConstants.APPGATEWAY_HOST = "203.0.113.10";
			SysConstants.APPGATEWAY_PROT = 81;
			
		}
		
		else if("123.57.43.111".equals(listPreference.getValue())){
			
			SysConstants.SERVER_ADDR =  "203.0.113.11";
			SysConstants.SERVER_PORT = 8080;
			SysConstants.H5_HOST_URL = "http://203.0.113.11:8080/";
			SysConstants.CHAT_KEY = "ORG_NAME#APP_NAME";
			 // 网关
			SysConstants.APPGATEWAY_HOST = "203.0.113.11";
			SysConstants.APPGATEWAY_PROT = 8080;
		}
		
	//自定义环境
		else if("自定义环境".equals(listPreference.getValue())){
			// With no host, SERVER_ADDR is cleared and the method returns before the port, chat
			// key and SDK steps. Later readers of SERVER_ADDR then see an empty string, while the
			// SDK keeps its earlier host.
			if(editTextHostPreference == null || TextUtils.isEmpty(editTextHostPreference.getText())){
				SysConstants.SERVER_ADDR = "";
				Toast.makeText(HostPreferenceActivity.this, "请输入地址", Toast.LENGTH_SHORT).show();
				return ;
			}else{
				SysConstants.SERVER_ADDR = editTextHostPreference.getText();
			}
			// An empty port resets SERVER_PORT to 80 and returns, but SERVER_ADDR has already been
			// set to the new custom host.
			if(editTextPortPreference == null ||(TextUtils.isEmpty(editTextPortPreference.getText()) )){
				SysConstants.SERVER_PORT = 80;
				Toast.makeText(HostPreferenceActivity.this, "请输入端口", Toast.LENGTH_SHORT).show();
				return ;
			}
			else {
				String portTmp = editTextPortPreference.getText();
				if(TextUtils.isEmpty(portTmp)){
					portTmp = "80";
				}
				// parseInt throws NumberFormatException for a non-numeric entry such as "8o"; that
				// entry is treated like an empty port.
				try {
					SysConstants.SERVER_PORT = Integer.parseInt(portTmp);
				} catch (NumberFormatException e) {
					Toast.makeText(HostPreferenceActivity.this, "请输入端口", Toast.LENGTH_SHORT).show();
					return ;
				}
			}
			SysConstants.H5_HOST_URL = "http://"+SysConstants.SERVER_ADDR+":"+SysConstants.SERVER_PORT+"/";
			SysConstants.CHAT_KEY = "ORG_NAME#APP_NAME";
			// appgateway
			if(mAppGatewayHost == null || TextUtils.isEmpty(mAppGatewayHost.getText())){
				SysConstants.APPGATEWAY_HOST = "";
				Toast.makeText(HostPreferenceActivity.this, "请输入appgateway地址", Toast.LENGTH_SHORT).show();
				
			}else{
				SysConstants.APPGATEWAY_HOST = mAppGatewayHost.getText();
			}
			if(mAppGatewayPort == null || (TextUtils.isEmpty(mAppGatewayPort.getText()))) {
				SysConstants.APPGATEWAY_PROT = 80;;
				Toast.makeText(HostPreferenceActivity.this,"请输appgateway入端口", Toast.LENGTH_SHORT).show();
			}
			else{
				String port = mAppGatewayPort.getText();
				if(TextUtils.isEmpty(port)){
					port = "80";
				}
				try {
					SysConstants.APPGATEWAY_PROT = Integer.valueOf(port);
				} catch (NumberFormatException e) {
					SysConstants.APPGATEWAY_PROT = 80;
					Toast.makeText(HostPreferenceActivity.this,"请输appgateway入端口", Toast.LENGTH_SHORT).show();
				}
			}
		}
		
		// Reached by every preset branch, by a complete custom entry, and by a list value that
		// matches no branch.
		EMChatConfig.getInstance().APPKEY = SysConstants.CHAT_KEY;
		
		// SDK初始化
		CoreService.getInstance().initHost(this,
				BratalixApp.VersionData+"_" + BratalixApp.VersionName, SysConstants.SERVER_ADDR,
				SysConstants.SERVER_PORT);
		// The gateway is configured after the core SDK, using the host and port settled above.
		HttpClient.getInstance().setAppGatewayHost(SysConstants.APPGATEWAY_HOST,SysConstants.APPGATEWAY_PROT);
	}

}
