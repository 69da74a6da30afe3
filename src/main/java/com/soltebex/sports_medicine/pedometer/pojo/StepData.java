/*
 * Maps one step-count record to the "step" table through LiteOrm annotations. Each row stores the
 * day, the step count as a string and the hour it was saved; the id is assigned by auto-increment.
 */
package com.soltebex.sports_medicine.pedometer.pojo;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * Description: 保存在SQLite中的步数记录
 */
@Table("step")
public class StepData {
    /**
     * 主键，自增
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;

    /**
     * 当前日期
     */
    @Column("today")
    private String today;

    /**
     * 当前步数
     */
    @Column("step")
    private String step;

    /**
     * 保存步数的时候的 几点钟
     */
    @Column("hour")
    private Integer hour;

    /**
     * Returns an Integer, which is null when no hour was set.
     */
    public Integer getHour() {
        return hour;
    }

    public int getId() {
        return id;
    }

    public String getStep() {
        return step;
    }

    public String getToday() {
        return today;
    }

    public void setHour(Integer hour) {
        this.hour = hour;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public void setToday(String today) {
        this.today = today;
    }

    /**
     * Joins hour and step with a dash: hour 14 and step "3200" give "14-3200", and an unset hour
     * gives "null-3200".
     */
    @Override
    public String toString() {
        return hour + "-" + step;
    }
}
