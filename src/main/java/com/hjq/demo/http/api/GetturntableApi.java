/*
 * Describes the request for the turntable's entries: a trans_id can be set through a chained
 * setter, and getApi returns the path. Each Bean is one entry with a title, money as a String, an
 * int chance, an image, an int weigh and timestamps; the accessors only read and write these
 * fields, and nothing here computes odds or picks an entry.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

public final class GetturntableApi implements IRequestApi {

     private String trans_id;
     /**
      * Returns this for chaining; trans_id stays null if this is never called.
      */
     public GetturntableApi setTransId(String trans_id) {
         this.trans_id = trans_id;
         return this;
     }

    @Override
    public String getApi() {
        return "addons/dramathree/fuli/getturntable";
    }

    public static final class Bean {

        private int id;
       private String title;
       /**
        * money is a String, so amounts must be parsed before any arithmetic.
        */
       private String money;
       /**
        * chance and weigh are separate ints; this class neither combines nor normalizes them, so
        * nothing here makes them sum to a total across entries.
        */
       private int chance;
       private String image;
       private int weigh;
       private int createtime;
       private int updatetime;
       /**
        * deletetime is an Object that can hold null, unlike the int createtime and updatetime.
        */
       private Object deletetime;

       public int getId() {
           return id;
       }

       public String getTitle() {
           return title;
       }

       public String getMoney() {
           return money;
       }

       public int getChance() {
           return chance;
       }

       public String getImage() {
           return image;
       }

       public int getWeigh() {
           return weigh;
       }

       public int getCreatetime() {
           return createtime;
       }

       public int getUpdatetime() {
           return updatetime;
       }

       public Object getDeletetime() {
           return deletetime;
       }

       public void setId(int id) {
           this.id = id;
       }

       public void setTitle(String title) {
           this.title = title;
       }

       public void setMoney(String money) {
           this.money = money;
       }

       public void setChance(int chance) {
           this.chance = chance;
       }

       public void setImage(String image) {
           this.image = image;
       }

       public void setWeigh(int weigh) {
           this.weigh = weigh;
       }

       public void setCreatetime(int createtime) {
           this.createtime = createtime;
       }

       public void setUpdatetime(int updatetime) {
           this.updatetime = updatetime;
       }

       public void setDeletetime(Object deletetime) {
           this.deletetime = deletetime;
       }
    }
}
