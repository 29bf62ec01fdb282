package com.zenvotia.supplier.bean.commodity;

import java.util.List;

public class CategorySelectBean {
    private String id;
    private String category_name;
    private List<SonDTO> son;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public List<SonDTO> getSon() {
        return son;
    }

    public boolean isCheck() {
        return check;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public static class SonDTO {
        private String id;
        private String category_name;

        public String getId() {
            return id;
        }

        public String getCategory_name() {
            return category_name;
        }
    }
}
