/*
 * Models a response holding a result code, a message and a list of categories, where each category
 * carries a list of item records. The classes only store values: every accessor reads or writes
 * its field directly, with no parsing, defaults or checks. Members typed Object hold whatever
 * value is assigned, so callers must inspect or cast them. Unset lists stay null and unset ints
 * stay 0.
 */
package com.soltebex.sports_medicine.health.model;

import java.util.List;

public class CategoryBean {

    /**
     * Result code; nothing here interprets it, and it stays 0 if never set.
     */
    private int RCode;
    /**
     * Typed Object, so the message may be any value, not only text.
     */
    private Object RMsg;
    /**
     * Null until setData runs, so callers that iterate it must handle that case.
     */
    private List<DataBean> Data;

    public int getRCode() {
        return RCode;
    }

    public void setRCode(int RCode) {
        this.RCode = RCode;
    }

    public Object getRMsg() {
        return RMsg;
    }

    public void setRMsg(Object RMsg) {
        this.RMsg = RMsg;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One category: a string id and name, three untyped members, and its item list.
     */
    public static class DataBean {

        private String ID;
        private String Name;
        /**
         * Typename is Object here, while ItemListBean keeps typename as an int, so the two cannot
         * be compared without conversion.
         */
        private Object Typename;
        private Object Item;
        private Object securityList;
        /**
         * May be null, in which case the category has no items to read.
         */
        private List<ItemListBean> ItemList;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public Object getTypename() {
            return Typename;
        }

        public void setTypename(Object Typename) {
            this.Typename = Typename;
        }

        public Object getItem() {
            return Item;
        }

        public void setItem(Object Item) {
            this.Item = Item;
        }

        public Object getSecurityList() {
            return securityList;
        }

        public void setSecurityList(Object securityList) {
            this.securityList = securityList;
        }

        public List<ItemListBean> getItemList() {
            return ItemList;
        }

        public void setItemList(List<ItemListBean> ItemList) {
            this.ItemList = ItemList;
        }

        /**
         * One item record: mostly string fields, an untyped children member and two int fields.
         */
        public static class ItemListBean {

            private String view_detail;
            private String memo;
            private int typename;
            private String view_more;
            private String view_url;
            private String name;
            private String site_id;
            /**
             * parentid and site_id are strings, so comparing them with the String ID fields needs
             * equals, not ==.
             */
            private String parentid;
            /**
             * children is untyped; this class does not fix its shape.
             */
            private Object children;
            /**
             * OrderNo and Status default to 0 when unset, which cannot be told apart from an
             * explicit 0.
             */
            private int OrderNo;
            private int Status;
            /**
             * Dates are kept as raw strings; no format is parsed or checked here.
             */
            private String CreateDate;
            private String CreatorID;
            private String ModifyDate;
            private String ModifyUser;
            /**
             * This ID is separate from the enclosing DataBean's ID; the class holds no link
             * between them.
             */
            private String ID;

            public String getView_detail() {
                return view_detail;
            }

            public void setView_detail(String view_detail) {
                this.view_detail = view_detail;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public int getTypename() {
                return typename;
            }

            public void setTypename(int typename) {
                this.typename = typename;
            }

            public String getView_more() {
                return view_more;
            }

            public void setView_more(String view_more) {
                this.view_more = view_more;
            }

            public String getView_url() {
                return view_url;
            }

            public void setView_url(String view_url) {
                this.view_url = view_url;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSite_id() {
                return site_id;
            }

            public void setSite_id(String site_id) {
                this.site_id = site_id;
            }

            public String getParentid() {
                return parentid;
            }

            public void setParentid(String parentid) {
                this.parentid = parentid;
            }

            /**
             * Returns children as Object; callers must cast it to whatever type the data really
             * has.
             */
            public Object getChildren() {
                return children;
            }

            public void setChildren(Object children) {
                this.children = children;
            }

            public int getOrderNo() {
                return OrderNo;
            }

            public void setOrderNo(int OrderNo) {
                this.OrderNo = OrderNo;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public String getCreateDate() {
                return CreateDate;
            }

            public void setCreateDate(String CreateDate) {
                this.CreateDate = CreateDate;
            }

            public String getCreatorID() {
                return CreatorID;
            }

            public void setCreatorID(String CreatorID) {
                this.CreatorID = CreatorID;
            }

            public String getModifyDate() {
                return ModifyDate;
            }

            public void setModifyDate(String ModifyDate) {
                this.ModifyDate = ModifyDate;
            }

            public String getModifyUser() {
                return ModifyUser;
            }

            public void setModifyUser(String ModifyUser) {
                this.ModifyUser = ModifyUser;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }
        }
    }

}
