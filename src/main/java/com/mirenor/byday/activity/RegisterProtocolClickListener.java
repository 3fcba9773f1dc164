/*
 * Opens the user agreement inside the registration screen. A click builds a ContentFragment whose
 * arguments carry a localized title and the full agreement text, then places it in the
 * register_fragment container.
 */
package com.mirenor.byday.activity;

import android.os.Bundle;
import android.view.View;

import com.mirenor.byday.R;

import app.fragment.ContentFragment;

class RegisterProtocolClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterProtocolClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Show the user agreement text in a content fragment
        final ContentFragment contentFragment = new ContentFragment();
        // The keys title and content are the names under which the fragment receives the two
        // strings.
        final Bundle args = new Bundle();
        // The title comes from a string resource and follows the device locale; the body below
        // does not.
        args.putString("title", activity.getString(R.string.user_protocol));
        // The agreement body is one literal built by concatenation, written in Chinese with
        // numbered sections separated by blank lines. Changing the terms means editing this string
        // and shipping a new build, since nothing here loads it from resources or the network.
        args.putString("content", "1、服务条款的确认和注册\n" +
                "\n" +
                "ByDay由示例科技集团（以下简称“示例科技”）运营，涉及具体产品服务的将由有资质的服务商提供。\n" +
                "用户通过完成注册程序并点击 “注册”按钮，即已包含阅读本协议并点击“我同意”之步骤，该用户即成为ByDay的平台用户，并与示例科技达成本协议并接受所有的服务条款。\n" +
                "\n" +
                "2、服务简介\n" +
                "\n" +
                "示例科技为平台用户提供工位预订及相关服务。\n" +
                "平台用户同意：\n" +
                "⑴\t根据ByDay的一般要求及用户类型要求完成注册，并提供真实有效准确的个人资料。\n" +
                "⑵\t在预订工位时根据预订要求提供进一步所需的入驻者的企业信息和/或个人信息。\n" +
                "⑶\t用户所有原始键入的资料将引用为注册资料。\n" +
                "⑷\t如果用户提供的资料不准确，示例科技保留结束用户使用ByDay会员服务的权利。\n" +
                "⑸\t用户在享用ByDay会员服务的同时，同意接受ByDay会员服务提供的各类信息服务，包括但不限于EDM、短信、App信息推送、PC端广告等服务类及营销类信息。\n" +
                "\n" +
                "3、服务条款的修改\n" +
                "\n" +
                "示例科技会在必要时修改服务条款，ByDay会员服务条款一旦发生变动，公司将会在用户进入下一步使用前的页面提示修改内容。\n" +
                "用户同意改动，则按“我同意”按钮。用户不接受改动的，则不再享受平台用户使用服务资格。 \n" +
                "\n" +
                "4、用户隐私制度\n" +
                "\n" +
                "尊重用户个人隐私是示例科技的一项基本政策。示例科技不会公开、编辑或对其他第三方透露用户的注册信息或预订信息，除非依法律要求或有权部门要求提供。\n" +
                "\n" +
                "5、版权声明\n" +
                "\n" +
                "示例科技是ByDay的运营商,拥有此网站内容及资源的版权,受国家知识产权保护,享有对本网站声明的解释与修改权；未经示例科技的明确书面许可,任何单位或个人不得以任何方式,以任何文字作全部和局部复制、转载、引用。否则本公司将追究其法律责任。ByDay页面所有信息受《中华人民共和国著作权法》及相关法律法规和中国加入的所有知识产权方面的国际条约的保护。\n" +
                "\n" +
                "6、用户的帐号，密码和安全性\n" +
                "\n" +
                "平台用户将得到一个密码和帐号，用户需自行保管自己的帐号和密码，对该账号的行为负责。\n" +
                "\n" +
                "7、拒绝提供担保\n" +
                "\n" +
                "示例科技及ByDay明确表示不提供任何类型的担保，不论是明确的或隐含的。\n" +
                "示例科技及ByDay不担保工位提供方的服务一定能满足用户的要求，也不担保工位服务不会受中断，对工位服务的及时性，安全性均不作担保。\n" +
                "\n" +
                "8、独立责任\n" +
                "\n" +
                "用户与工位提供方之间发生的任何争议，由双方自行解决，双方均独立承担责任，示例科技对此不承担任何责任。\n" +
                "\n" +
                "10、用户管理\n" +
                "\n" +
                "用户应遵守ByDay的各项规则，在合法合规，符合公序良俗和商业道德的原则下预订、使用工位。\n" +
                "用户预订工位时，应仔细查看相应的工位信息，满足所需条件的再预订；用户预订工位并付款之前，应仔细阅读支付及退款的相关规定，点击同意后付款并完成预订。\n" +
                "非经工位提供方同意，用户不得将所预订工位转租给他人。\n" +
                "\n" +
                "11、通知\n" +
                "\n" +
                "所有发给用户的通知都可通过电话、短信、客户端推送通知、电子邮件或用户预留的其他联络方式传送，以告知服务条款的修改、服务变更、或其它重要事情。\n" +
                "\n" +
                "12、争议管辖\n" +
                "\n" +
                "用户因使用ByDay引起或因本协议引起的任何争议，由上海市杨浦区人民法院的管辖。");
        // Arguments are attached before the fragment is handed to the activity, so they are
        // already set when it is added.
        contentFragment.setArguments(args);
        // replaceFragment shows the agreement in the register_fragment area instead of launching
        // another activity.
        activity.replaceFragment(R.id.register_fragment, contentFragment);
    }
}
