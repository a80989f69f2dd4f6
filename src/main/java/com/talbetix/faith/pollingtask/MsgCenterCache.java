/*
 * Keeps three string maps of message-center data (prize, system and bbs reply). The constructor
 * loads each from its own Java-serialized file in the app's private file area. A missing,
 * unreadable or null-holding file leaves that map empty, so none of the maps is null after
 * construction. getServerDataToken reads one key from the system map.
 */
package com.talbetix.faith.pollingtask;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.OptionalDataException;
import java.util.HashMap;

/**
 * 消息中心缓存类
 */
public class MsgCenterCache {

	private static String systemMsgFlagKey = "Has_SYsTemMsG";
	private static String atMsgFlagKey = "Has_nEw_AT_mEMSG";
	private static String myAtSchMsgFlagKey = "Has_nEw_MYAtT_sch_MsG";
	private static String lotteryFlagKey = "HaS_NeW_LoTteRY_DaiGOu";
	private static String myAtShuoshuoFlagKey = "HAS_My_AtT_NeW_ShUOSHuo";
	private static String displayGameFlagKey = "need_DiSPlaY_GaMe_FLaG";
	/**
	 * Key under which the server token is looked up in systemMessages.
	 */
	private static String serverDataTokenKey = "Server_Data_Msg_Token";
	private static String localUserNameKey = "MSG_Local_User_NAme";

	public MsgCenterCache(Context context) {
		this.context = context;
		// loadMessageMap uses context, so it must be assigned before the three loads.
		prizeMessages = loadMessageMap(MESSAGE_CENTER_PRIZE);
		systemMessages = loadMessageMap(MESSAGE_CENTER_SYSTEM);
		bbsReplyMessages = loadMessageMap(MESSAGE_CENTER_BBS_REPLY);
	}

	/**
	 * File-type codes accepted by loadMessageMap, each tied to one file name there.
	 */
	private static final int MESSAGE_CENTER_PRIZE = 100;
	private static final int MESSAGE_CENTER_SYSTEM = 101;
	private static final int MESSAGE_CENTER_BBS_REPLY = 102;

	public HashMap<String, String> prizeMessages = null;
	public HashMap<String, String> systemMessages = null;
	public HashMap<String, String> bbsReplyMessages = null;
	private Context context = null;

	@SuppressWarnings("unchecked")
	private HashMap<String, String> loadMessageMap(int fileType) {
		HashMap<String, String> map = new HashMap<String, String>();
		String fileName = "";
		switch (fileType) {
		case MESSAGE_CENTER_PRIZE:
			fileName = "Message_Center_Prize.txt";
			break;
		case MESSAGE_CENTER_SYSTEM:
			fileName = "Message_Center_System.txt";
			break;
		case MESSAGE_CENTER_BBS_REPLY:
			fileName = "Message_Center_BbsReply.txt";
			break;
		}
		boolean needLoad = false;
		// Checking fileList first avoids opening a file that does not exist; a match on any entry
		// sets needLoad.
		String[] files = context.fileList();
		for (int i = 0; i < files.length; i++) {
			if (files[i].equals(fileName)) {
				needLoad = true;
			}
		}

		if (needLoad) {
			FileInputStream fileIn = null;
			try {
				fileIn = context.openFileInput(fileName);
				ObjectInputStream in = new ObjectInputStream(fileIn);
				// The cast checks only for HashMap; the String key and value types are not checked
				// at runtime.
				map = (HashMap<String, String>) in.readObject();
				// The finally block also closes fileIn, covering the paths where an exception
				// skips this line.
				fileIn.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (OptionalDataException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (fileIn != null) {
					try {
						fileIn.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			map = new HashMap<String, String>();
		}
		// Covers a file that stored null, so callers always get a map.
		if (map == null)
			map = new HashMap<String, String>();
		return map;
	}

	public void save() {
	}

	/**
	 * @return 服务器下发的消息令牌，没有则为 null
	 */
	public String getServerDataToken() {
		// Gives null when the key is absent, and also when the key holds a null value.
		String msgToken = null;
		if (systemMessages.containsKey(serverDataTokenKey)) {
			msgToken = systemMessages.get(serverDataTokenKey);
		}
		return msgToken;
	}
}
