/*
 * Holds four integer values for an area as a Serializable bean, each read and written through its
 * own getter and setter with no checks.
 */
package com.evrenia.rider.mode.bean;

import java.io.Serializable;

public class AreaBean implements Serializable {


    /**
     * Primitive ints default to 0, so a field that was never set reads back as 0 and cannot be
     * told apart from a real zero.
     */
    private int area_id;
    private int process_date;
    private int part_time_delivery;
    private int full_time_delivery;

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public int getProcess_date() {
        return process_date;
    }

    public void setProcess_date(int process_date) {
        this.process_date = process_date;
    }

    public int getPart_time_delivery() {
        return part_time_delivery;
    }

    public void setPart_time_delivery(int part_time_delivery) {
        this.part_time_delivery = part_time_delivery;
    }

    public int getFull_time_delivery() {
        return full_time_delivery;
    }

    public void setFull_time_delivery(int full_time_delivery) {
        this.full_time_delivery = full_time_delivery;
    }
}
