/*
 * Binds the eleven view fields of an InvoiceDetailActivity: ten TextViews for the invoice header
 * and contract, plus the list. Each view is required, looked up by id in source through the
 * Finder, and cast to its field's type. No click listeners are set. unbind nulls all eleven
 * fields, so the views cannot be used after it.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import butterknife.ButterKnife;

import cn.com.teldavia.shopec.yclc.R;

public class InvoiceDetailActivity$$ViewBinder<T extends cn.com.teldavia.shopec.yclc.ui.activities.InvoiceDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvType = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvNumber = finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
        target.tvBankname = finder.castView(finder.findRequiredView(source, R.id.tv_bankname, "field 'tvBankname'"), R.id.tv_bankname, "field 'tvBankname'");
        target.tvBankaccount = finder.castView(finder.findRequiredView(source, R.id.tv_bankaccount, "field 'tvBankaccount'"), R.id.tv_bankaccount, "field 'tvBankaccount'");
        target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
        target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
        target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
        target.tvApplytime = finder.castView(finder.findRequiredView(source, R.id.tv_applytime, "field 'tvApplytime'"), R.id.tv_applytime, "field 'tvApplytime'");
        target.tvContract = finder.castView(finder.findRequiredView(source, R.id.tv_contract, "field 'tvContract'"), R.id.tv_contract, "field 'tvContract'");
        // The field is named recyclerview but is bound to id rv_content, so renaming either one
        // means changing this line as well.
        target.recyclerview = finder.castView(finder.findRequiredView(source, R.id.rv_content, "field 'recyclerview'"), R.id.rv_content, "field 'recyclerview'");
    }

    @Override
    public void unbind(T target) {
        target.tvType = null;
        target.tvName = null;
        target.tvNumber = null;
        target.tvBankname = null;
        target.tvBankaccount = null;
        target.tvAddress = null;
        target.tvPhone = null;
        target.tvMoney = null;
        target.tvApplytime = null;
        target.tvContract = null;
        target.recyclerview = null;
    }
}
