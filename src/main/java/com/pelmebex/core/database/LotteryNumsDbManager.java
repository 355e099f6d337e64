/*
 * Opening and then closing a writable database makes sure db_lottery_nums.db and its table exist,
 * nothing more.
 */
package com.pelmebex.core.database;

import android.content.Context;

/**
 * 开奖号码数据库管理类
 */
public class LotteryNumsDbManager {

    public LotteryNumsDbManager(Context context) {
        LotteryNumsDbHelper helper = new LotteryNumsDbHelper(context);
        helper.getWritableDatabase();
        helper.close();
    }

}
