/*
 * Shows the registration agreement as one long scrollable text block, with a back icon that closes
 * the screen. The layout is inflated and bound in onCreate. The three BaseActivity hooks then fill
 * the text, attach the back handler and load nothing. Those hooks read the bound view fields, so
 * they must run after ButterKnife.bind, or those fields are still null.
 */
package com.dy.com.dyapp.mainapp.activity.login;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dy.com.dyapp.R;
import app.util.StatusBarUtils;
import com.dy.lib_base.BaseActivity;

/**
 * Screen opened from the login flow. It has no input and no result, and dismissing it only
 * finishes the activity.
 */
public class RegistAgreementActivity extends BaseActivity {
    /**
     * Back arrow in the title bar. The field is injected by ButterKnife from the matching id in
     * activity_res_agree.
     */
    @BindView(R.id.leftIv)
    ImageView leftIv;
    @BindView(R.id.titleTv)
    TextView titleTv;


    /**
     * Single TextView that holds the whole agreement. It scrolls internally rather than sitting
     * inside a ScrollView.
     */
    @BindView(R.id.tv)
    TextView tv;//协议


    @Override
    public void initListener() {
        // Tapping back finishes only this activity, returning to whatever screen started it.
        leftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // The agreement is hard-coded in the source, not loaded from resources. A tab starts each
        // clause line and a blank line separates sections, so wording changes happen here.
        tv.setText("\t本公司在此特别提醒用户认真阅读、充分理解本协议各条款，特别是其中所涉及的免除、限制本公司责任的条款、对用户权利限制条款、争议解决和法律适用等。请用户审慎阅读并选择接受或不接受本协议（未成年人应在监护人陪同下阅读）。除非用户接受本协议所有条款，否则用户无权使用本公司于本协议下所提供的服务。用户在本网站注册、登录或使用本网站服务，即表示用户完全接受本协议的全部条款，并同意接受其约束。\n" +
                "\n" +
                "\t1、注册条款\n" +
                "\t1.1 当用户选择访问或使用本软件有关服务，将视为同意接受本协议全部条款的约束。\n" +
                "\t1.2 除非另有明确规定，本网站所推出的新配套、新功能和新服务，均无条件的适用本协议。本网站保留在任何时候修改本协议条款的权利，且无需另行通知。用户在使用服务时应关注并遵守。\n" +
                "\t1.3 用户可以通过在本软件免费注册帐号使用本软件提供的各项服务，注册时应根据本软件的要求，提供真实、准确、即时、完整的个人信息，包括但不限于您的姓名或名称、联系地址、联系电话、电子邮箱地址等。如因注册信息不真实而引起的问题由用户本人承担，本公司不负任何责任并有权暂停或终止用户的帐号。\n" +
                "\t1.4 注册成功后，用户将获得帐号，作为您在本网站交易及享受服务时唯一的身份标识。用户需自行妥善保管账户，不得将自身帐号转让、转借给其他第三人使用，对该帐号负保管义务，并对由此引起的纠纷、损失和法律责任担责。\n" +
                "\t1.5 如用户代表其他自然人、法人或其他组织在软件上注册会员，则需声明并保证已获得授权并有权使前述法律主体受本协议的约束。\n" +
                "\t1.6 符合下列条件之一的个人、组织才能成为本软件的用户：用户应当具备使用本软件和/或在本购物网购买配套、享受服务的完全民事行为能力，并承诺对相关行为承担相应的法律责任。\n" +
                "\t1.7 不具备上述资格的人不得成为本软件用户。本公司一经发现，有权立即注销该用户并有权禁止被注销用户资格的自然人、法人及其他组织再次使用软件。\n" +
                "\n" +
                "\t2、合同成立及效力\n" +
                "\t2.1 禾木提供电子合同下载、保存技术支持，将合同以电子文档形式保存，保存期为 两年，用户可登录软件，进入个人信息中心中查询或打印相关信息。\n" +
                "\n" +
                "\t3.服务和担保\n" +
                "\t3.1 用户同意，禾木有权将本服务协议所规定的服务的全部或一部分进行分包或委派执行，或将服务转让于禾木关联公司执行。除此之外，任何一方未经另一方许可均不得转让本服务协议。\n" +
                "\t3.2 “第三方”指配套内由提供第三方的品牌。对于网站第三方品牌提供担保。\n" +
                "\t3.3 “第三方服务”指客户选定的服务商，对于该服务商的工程质量、施工工艺、工期提供服务担保。\n" +
                "\t3.4 根据服务协议书的约定，对于超过服务期的第三方品牌，如出现价格、型号变动，客户需重新选购。\n" +
                "\t3.5 禾木保留其在本服务协议项下创作的一切交付成果图片使用权，并拥有网站上展示图库权利。\n" +
                "\n" +
                "\t4.知识产权\n" +
                "\t4.1 禾木对软件上全部内容享有绝对的、完全的所有权及知识产权，或已取得权利人的合法授权，内容包括：文字、图片、图表、照片、软件、声音、图像，以及广告中的全部内容。所有这些内容均受著作权、商标权、物权及其他知识产权和所有权法律的保护。用户只能在禾木公司和（或）权利人的授权下才能使用这些内容，而不能擅自复制、编辑、改编、传播这些内容，或对内容进行任何形式的权利申请，或创造与内容有关的衍生配套。\n" +
                "\t4.2 未经一禾木公司书面同意，用户不得用任何方式对软件内容进行修改，也不得复制、下载网页内容、数据、信息进行转售和商业利用。\n" +
                "\n" +
                "\t5、纠纷、争议及投诉处理\n" +
                "\t5.1 用户在使用软件的过程中，发现可能有侵害自己权利的事实时，应及时通知软件并提供相应的证明材料。因投诉不实给软件或第三方造成损失的，应承担法律责任。\n" +
                "\t5.2 软件有权接受并处理用户间因使用软件而产生的纠纷、争议及投诉，有权通过电子邮件等联系方式了解情况、并将所了解的情况通过电子邮件等方式通知对方。用户有义务在收到软件通知后，在指定的时间内提供相应的资料，配合纠纷、争议及投诉的情况了解与处理。对软件的处理结果不满意的，用户可以依法向有管辖权的法院起诉。\n" +
                "\t5.3 经生效法律文书确认用户存在违法或违反本协议行为或者软件自行判断会员涉嫌存在违法或违反本协议行为的，软件有权公布用户的违法行为并做出相应处理，包括但不限于终止服务、永久禁止使用软件等。\n" +
                "\t6、中止与终止\n" +
                "\t对于用户的以下行为，软件有权在未告知的情况下中止或终止其相关服务或者拒绝其以任何形式使用软件，并保留追究您法律责任的权利。\n" +
                "\t7.1 用户同意，本软件有权随时对软件、政策和/或本协议作出变更；任何修改或补充在其被张贴在软件时立即生效，对双方都有约束力。重大变更将在软件首页页面提示。用户继续使用软件、购买配套、享受服务的，即视为对该等变更之确认。\n" +
                "\t7.2 如发生下列任何一种情形，软件有权无需通知而随时停止向用户提供服务：\n" +
                "\t7.2.1 用户提供的个人资料不真实；\n" +
                "\t7.2.3 用户违反本协议规定；\n" +
                "\t7.2.3 按照行政机关和/或授权职能部门的要求；\n" +
                "\t7.2.4 其他本软件认为需终止服务的情况。\n" +
                "\t7.2.5 计划破坏、攻击电脑系统、网络的完整性，或者试图擅自进入电脑系统、网络；\n" +
                "\t7.2.6 使用或提供含有毁坏、干扰、截取或侵占任何系统、数据或个人资料的任何电脑病毒、伪装破坏程序、电脑蠕虫、定时程序炸弹或其他破坏性程序；\n" +
                "\t7.2.7 盗用他人在软件上的登录名和/或密码；未经本公司同意的帐号出售或授权使用行为；通过或从事涉及软件的欺诈活动；通过或从事涉及软件的知识产权侵权行为。\n" +
                "");
        // Without a movement method a TextView clips overflowing text. The shared
        // ScrollingMovementMethod lets the user drag through the full agreement inside the view's
        // fixed bounds.
        tv.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * Nothing to load, because the content is static text set in initView.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before bind, since ButterKnife looks the @BindView ids up in the inflated
        // content view.
        setContentView(R.layout.activity_res_agree);
        // Fills leftIv, titleTv and tv. Reordering this after code that touches them throws a
        // NullPointerException.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false, false);
        // Stores this activity in the context field inherited from BaseActivity.
        context = this;

    }
}
