/*
 * Ability for the skippable-login step. It uses LoginStrategy and builds a LoginPageController,
 * and adds the built-in loginStatus and loggedOutFilter rules to the configured filters. Its
 * filter-state check also reports the flow result whenever the filters fail.
 */
package app.ui;

import com.ss.android.ugc.aweme.configuration.filters.base.FilterAbilityModel;

import java.util.List;

import kotlin.Pair;

/**
 * 可跳过登录页的能力节点，注册 id 为 "skippable_login"。
 *
 * <p>过滤未通过时，若尚未记录原因，则以 "only_consentbox" 作为原因上报流程结果。
 */
public final class SkippableLoginAbility extends AbstractFilterAbility<LoginStepData> {

  public final List<FilterAbilityModel> filters;

  public SkippableLoginAbility(List<FilterAbilityModel> filters) {
    super(filters, FragmentType.JOURNEY_SKIPPABLE_LOGIN, "skippable_login");
    this.filters = filters;
  }

  @Override
  public final PageStrategy getPageStrategy() {
    PageStrategyManager.INSTANCE.getClass();
    return PageStrategyManager.getStrategy(LoginStrategy.class);
  }

  @Override
  public final List<FilterAbilityModel> getFilters() {
    return filters;
  }

  @Override
  public final List<FilterAbilityModel> getFilterList() {
    return ListBuilders.listOf(FilterAbilityRules.loginStatus, FilterAbilityRules.loggedOutFilter);
  }

  @Override
  public final Boolean isPrivate() {
    return null;
  }

  @Override
  public final FlowNode<LoginStepData> createStep(JourneyContext context,
      NujFlowController controller) {
    LoginPageController loginPageController = new LoginPageController(context, controller);
    return loginPageController;
  }

  /**
   * Reporting is a side effect of each failing evaluation, so calling this twice on a failing
   * state reports twice. A passing state reports nothing.
   */
  @Override
  public final Pair<String, Boolean> getFilterState() {
    Pair<String, Boolean> result = StrategyResolver.resolveState(this);
    if (!result.getSecond()) {
      FlowResultReporter.INSTANCE.getClass();
      String currentReason = FlowResultReporter.reason;
      // A reason that is already non-empty is kept and not overwritten by the fallback.
      if (currentReason.length() == 0) {
        FlowResultReporter.setReason("only_consentbox");
      }
      FlowResultReporter.report();
    }
    return result;
  }
}
