/*
 * Reads every contact from the Android contacts provider, sorted by display name, and runs a
 * separate phone query for each one to find its number. Each contact also gets the uppercase first
 * pinyin letter of its name, its lookup key and its starred flag. Contacts whose phone rows hold
 * no non-empty number are left out. Any exception ends the scan and returns the contacts read so
 * far, and both cursors are closed in finally blocks.
 */
package com.talbetix.faith.util.friend;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.util.ArrayList;

public class ContactLoader {
    public static ContactLoader instance;
    public static ContactLoader getInstance(){
        if(instance==null){
            instance=new ContactLoader();
        }
        return instance;
    }
    public ContactLoader(){

    }

    private Uri contactsUri = ContactsContract.Contacts.CONTENT_URI;

    private String[] projection = { ContactsContract.Contacts._ID, // ID.
            ContactsContract.Contacts.DISPLAY_NAME, // 姓名
            ContactsContract.Contacts.STARRED, // 收藏
            ContactsContract.Contacts.TIMES_CONTACTED, // 通信
            ContactsContract.Contacts.CONTACT_PRESENCE,
            ContactsContract.Contacts.LOOKUP_KEY,
            ContactsContract.Contacts.HAS_PHONE_NUMBER,
            ContactsContract.Contacts.IN_VISIBLE_GROUP,};


    //获取所有的联系人集合
    public ArrayList<ContactEntity> loadContacts(Context ctx){
        ArrayList<ContactEntity> contacts=new ArrayList<ContactEntity>();

        Cursor cursor=null;

        try{
            // COLLATE LOCALIZED sorts names by the device locale's rules, so the list comes back
            // in display order.
            cursor=ctx.getContentResolver().query(contactsUri, projection, null, null, ContactsContract.Contacts.DISPLAY_NAME+"  COLLATE LOCALIZED ASC ");



            if(null!=cursor&&cursor.getCount()>0){
                while(cursor.moveToNext()){
                    ContactEntity contact=new ContactEntity();

                    long id=cursor.getLong(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    contact.setContactId(id);

                    String name=cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    contact.setName(name);

                    // This guard protects substring(0,1), because a blank name has no first
                    // letter. toPinyin trims its input, so leading spaces do not become the
                    // letter.
                    if(!TextUtils.isEmpty(name)&&name.trim().length()>0){
                        String py= PinyinUtil.toPinyin(name);
                        String cha=py.substring(0,1).toUpperCase();
                        contact.setPinyin(cha);
                    }

                    // 查找该联系人的phone信息
                    String contact_id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    // 获取联系人的电话号码的cursor;
                    Cursor phones = ctx.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,ContactsContract.CommonDataKinds.Phone.CONTACT_ID+"="+contact_id, null,null);
                    //取第一个非空的电话号码，没有号码的联系人跳过
                   String phoneNumber="";
                    if(phones!=null){

                        try{


                            // The loop stops at the first non-empty number and skips empty rows.
                            // If every row is empty, phoneNumber keeps the last value read.
                            while (phones.moveToNext()) {
                          phoneNumber = phones.getString(phones
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            if(TextUtils.isEmpty(phoneNumber))
                            continue;
                                break;
                            }
                          if(TextUtils.isEmpty(phoneNumber.trim())){
                              // continue skips adding this contact, and the inner finally still
                              // closes phones first.
                              continue;
                          }else{
                              // All spaces are removed, not only the outer ones, so "12 34 56"
                              // becomes "123456".
                              contact.setPhone(phoneNumber.replace(" ", "").trim()); //去空格去左右空白
                          }


                        }finally{
                            if(phones!=null){
                                phones.close();
                            }
                        }

                    }

                    //得到lookupKey
                    contact.setLookupKey(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY)));
                    contact.setStarred(cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.STARRED)));
                    contacts.add(contact);
                }
            }

        }catch(Exception e){
            // The error is only printed, and the contacts gathered before it are still returned.
            e.printStackTrace();


        }finally{
            if(cursor!=null){
                cursor.close();
            }

        }

        return contacts;




    }









}
