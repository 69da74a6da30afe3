package com.soltebex.sports_medicine.personal.normal.model;

import com.google.gson.Gson;

/**
 * Body data of the user kept in User.json: user is UserData as JSON text.
 */
public class UserBody {
    private String user;

    /**
     * Reads the UserData inside a User.json text; null when either level cannot be read.
     */
    public static UserData getUserData(String json) {
        try {
            UserBody body = new Gson().fromJson(json, UserBody.class);
            if (body == null || body.user == null) {
                return null;
            }
            return new Gson().fromJson(body.user, UserData.class);
        } catch (Exception e) {
            return null;
        }
    }

    public void setUser(String user) {
        this.user = user;
    }

    /**
     * Name, blood group, height, weight and waist.
     */
    public static class UserData {
        private String name;
        private String blood;
        private String high;
        private String weight;
        private String waist;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBlood() {
            return blood;
        }

        public void setBlood(String blood) {
            this.blood = blood;
        }

        public String getHigh() {
            return high;
        }

        public void setHigh(String high) {
            this.high = high;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getWaist() {
            return waist;
        }

        public void setWaist(String waist) {
            this.waist = waist;
        }
    }
}
