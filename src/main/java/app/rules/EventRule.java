/*
 * Defines an event rule: criteria keyed by ViewAttribute that must all hold for an event of one
 * type. matches picks the attribute set for the payload kind through RuleSwitchMap and RuleTable
 * and keeps only the criteria stored under those attributes. It then checks each one against the
 * payload, which is read as a protobuf builder, an Android view, a plain string or a click record,
 * depending on the rule's event type. One expected value is enough for a criterion: it passes once
 * b_2.Q returns true for any of its values.
 */
package app.rules;

import android.view.View;

import app.analytics.Event;
import app.analytics.EventBuilder;
import app.availability.Click;
import app.availability.ClickBuilder;
import app.availability.Navigation;
import app.availability.NavigationBuilder;
import app.availability.PathElement;
import app.console.ConsoleLog;
import app.console.ConsoleLogBuilder;
import app.network.Request;
import app.network.RequestBuilder;
import app.network.Response;
import app.network.ResponseBuilder;
import app.ui.ValueIndex;

import com.google.protobuf.GeneratedMessageLite;

import encoding.ByteDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import views.FactoryHelper;

public class EventRule extends BaseRule {
  /**
   * matches looks entries up by ViewAttribute and casts each value to Criterion.
   */
  public final HashMap criteria;
  public final int eventType;

  /**
   * Every EventRule, including each CountedRule, gets ruleType 1; name and flag are inherited
   * fields set here directly.
   */
  public EventRule(String name, boolean flag, HashMap criteria, int eventType) {
    ValueIndex.indexOf(1);
    this.name = name;
    this.flag = flag;
    this.criteria = criteria;
    this.eventType = eventType;
    this.ruleType = 1;
  }

  /**
   * Returns true only when eventType equals the rule's own type, payload is non-null, at least one
   * criterion applies to kind, and every such criterion passes; kind becomes a switch index
   * through ValueIndex.indexOf and RuleSwitchMap.kindMap.
   */
  public final boolean matches(int eventType, int kind, Object payload) {
    ArrayList candidates = new ArrayList<>();
    AttributeGroup group = RuleTable.requestAttributes;
    Set attributes;
    // Indexes 1 to 8 choose the attribute set for requests, responses, console logs, views,
    // screens, custom events, clicks and navigation; any other index gives no set and so no
    // candidates.
    switch (RuleSwitchMap.kindMap[ValueIndex.indexOf(kind)]) {
      case 1:
        attributes = RuleTable.requestAttributes;
        break;
      case 2:
        attributes = RuleTable.responseAttributes;
        break;
      case 3:
        attributes = RuleTable.consoleAttributes;
        break;
      case 4:
        attributes = RuleTable.viewAttributes;
        break;
      case 5:
        attributes = RuleTable.screenAttributes;
        break;
      case 6:
        attributes = RuleTable.customEventAttributes;
        break;
      case 7:
        attributes = RuleTable.clickAttributes;
        break;
      case 8:
        attributes = RuleTable.navigationAttributes;
        break;
      default:
        attributes = null;
        break;
    }

    if (attributes != null) {
      // Only criteria stored under an attribute of the chosen set take part; criteria for other
      // attributes are ignored for this kind.
      for (ViewAttribute attribute : (Set<ViewAttribute>) attributes) {
        Criterion criterion = (Criterion) this.criteria.get(attribute);
        if (criterion != null) {
          candidates.add(criterion);
        }
      }
    }

    int expectedType = this.eventType;
    // A rule with no applicable criteria never matches, even when the event type agrees.
    if (eventType == expectedType && !candidates.isEmpty() && payload != null) {
      nextCriterion:
      for (Criterion criterion : (ArrayList<Criterion>) candidates) {
        String value = "";
        // A payload that fails the instanceof check for the rule's own type leaves the criterion
        // unchecked, so it passes.
        if (expectedType == 4 && payload instanceof GeneratedMessageLite.Builder) {
          GeneratedMessageLite.Builder builder = (GeneratedMessageLite.Builder) payload;
          List values = criterion.getValues();
          int matchType = criterion.matchType;
          // Match type 1 skips resolving and comparing, so such a criterion passes on any builder.
          if (matchType != 1) {
            int kindIndex = RuleSwitchMap.kindMap[ValueIndex.indexOf(kind)];
            ViewAttribute attribute = criterion.kind;
            String text;
            // Resolve the compared text from the message; unknown enum values become "UNRECOGNIZED".
            resolved: {
              // Breaking out of notMatched gives an empty string for attributes this kind does not
              // cover; break resolved keeps the text already assigned.
              notMatched: {
                unrecognized:
                switch (kindIndex) {
                  case 1:
                    {
                      RequestBuilder request = (RequestBuilder) builder;
                      if (attribute == ViewAttribute.REQUEST_BODY) {
                        // The body is held as bytes and is decoded with ByteDecoder before
                        // comparison.
                        text = ByteDecoder.decode(((Request) request.d).getBody().toByteArray());
                        break resolved;
                      }
                      break notMatched;
                    }
                  case 2:
                    {
                      ResponseBuilder response = (ResponseBuilder) builder;
                      // attributeMap turns the attribute's ordinal into cases 7 to 11: status
                      // code, method, body, duration and URL; numbers become decimal strings, so
                      // status 404 compares as "404".
                      switch (RuleSwitchMap.attributeMap[attribute.ordinal()]) {
                        case 7:
                          text = String.valueOf(((Response) response.d).getStatusCode());
                          break;
                        case 8:
                          // Method codes 1 to 9 map to HTTP verb names, so code 3 compares as
                          // "POST"; code 10 takes the UNRECOGNIZED path.
                          switch (((Response) response.d).getMethod()) {
                            case 1:
                              text = "GET";
                              break;
                            case 2:
                              text = "HEAD";
                              break;
                            case 3:
                              text = "POST";
                              break;
                            case 4:
                              text = "PUT";
                              break;
                            case 5:
                              text = "DELETE";
                              break;
                            case 6:
                              text = "CONNECT";
                              break;
                            case 7:
                              text = "OPTIONS";
                              break;
                            case 8:
                              text = "TRACE";
                              break;
                            case 9:
                              text = "PATCH";
                              break;
                            case 10:
                              break unrecognized;
                            default:
                              throw null;
                          }
                          break;
                        case 9:
                          text = ByteDecoder.decode(((Response) response.d).getBody().toByteArray());
                          break;
                        case 10:
                          text = String.valueOf(((Response) response.d).getDuration());
                          break;
                        case 11:
                          text = ((Response) response.d).getUrl();
                          break;
                        default:
                          break notMatched;
                      }
                      break resolved;
                    }
                  case 3:
                    {
                      ConsoleLogBuilder log = (ConsoleLogBuilder) builder;
                      switch (RuleSwitchMap.attributeMap[attribute.ordinal()]) {
                        case 5:
                          // Level codes 1 to 5 become DEBUG through ERROR; code 6 takes the
                          // UNRECOGNIZED path.
                          switch (((ConsoleLog) log.d).getLevel()) {
                            case 1:
                              text = "DEBUG";
                              break;
                            case 2:
                              text = "INFO";
                              break;
                            case 3:
                              text = "LOG";
                              break;
                            case 4:
                              text = "WARN";
                              break;
                            case 5:
                              text = "ERROR";
                              break;
                            case 6:
                              break unrecognized;
                            default:
                              throw null;
                          }
                          break;
                        case 6:
                          text = ByteDecoder.decode(((ConsoleLog) log.d).getMessage().toByteArray());
                          break;
                        default:
                          break notMatched;
                      }
                      break resolved;
                    }
                  case 6:
                    {
                      EventBuilder event = (EventBuilder) builder;
                      if (attribute == ViewAttribute.EVENT_NAME) {
                        // The name is read from buildPartial, so no initialization check runs on
                        // the builder.
                        text = ((Event) event.buildPartial()).getEventName();
                        break resolved;
                      }
                      break notMatched;
                    }
                  case 7:
                    throw new ClassCastException();
                  case 8:
                    {
                      NavigationBuilder navigation = (NavigationBuilder) builder;
                      if (attribute == ViewAttribute.HREF) {
                        // The compared href joins the https scheme prefix, the host, a slash and
                        // the path.
                        text = "https://" + ((Navigation) navigation.d).getHost() + "/" + ((Navigation) navigation.d).getPath();
                        break resolved;
                      }
                      break notMatched;
                    }
                  default:
                    break notMatched;
                }
                text = "UNRECOGNIZED";
                break resolved;
              }
              text = "";
            }
            // The loop stops with a pass once b_2.Q accepts an expected value; running out of
            // values, including the empty list of a mode 0 criterion, makes the whole rule fail at
            // once.
            Iterator iterator = values.iterator();
            do {
              if (!iterator.hasNext()) {
                return false;
              }
            } while (!android.support.v4.media.session.b_2.Q(matchType, text, (String) iterator.next()));
          }
        }
        // View criteria read one property of the view; attributes outside cases 1 to 4 compare the
        // initial empty string.
        if (expectedType == 1 && payload instanceof View) {
          View view = (View) payload;
          List values = criterion.getValues();
          int matchType = criterion.matchType;
          if (matchType != 1) {
            switch (RuleSwitchMap.attributeMap[criterion.kind.ordinal()]) {
              case 1:
                value = FactoryHelper.resourceName(view);
                break;
              case 2:
                value = view.getClass().getSimpleName();
                break;
              case 3:
                // A tag that is not a String yields null, and null is still passed to b_2.Q.
                value = view.getTag() instanceof String ? (String) view.getTag() : null;
                break;
              case 4:
                value = FactoryHelper.label(view);
                break;
              default:
                break;
            }
            Iterator iterator = values.iterator();
            do {
              if (!iterator.hasNext()) {
                return false;
              }
            } while (!android.support.v4.media.session.b_2.Q(matchType, value, (String) iterator.next()));
          }
        }
        // String payloads are compared as they are, with no attribute lookup.
        if (expectedType == 2 && payload instanceof String) {
          String text = (String) payload;
          List values = criterion.getValues();
          int matchType = criterion.matchType;
          if (matchType != 1) {
            Iterator iterator = values.iterator();
            do {
              if (!iterator.hasNext()) {
                return false;
              }
            } while (!android.support.v4.media.session.b_2.Q(matchType, text, (String) iterator.next()));
          }
        }
        // Click criteria have no match type 1 shortcut; a failure here reaches the return false
        // after the branches instead of one inside a loop.
        if (expectedType == 3 && payload instanceof ClickBuilder) {
          ClickBuilder click = (ClickBuilder) payload;
          if (criterion.kind == ViewAttribute.CLICK_TEXT) {
            String text = ((Click) click.d).getText();
            // Empty click text, or text that no expected value accepts, falls through to the false
            // return below.
            if (!text.isEmpty()) {
              for (String expected : (List<String>) criterion.getValues()) {
                if (android.support.v4.media.session.b_2.Q(criterion.matchType, text, expected)) {
                  continue nextCriterion;
                }
              }
            }
          } else {
            List groups;
            // Here values holds lists of TextPattern, one list per alternative; a mode 0 criterion
            // has none and so fails.
            switch (criterion.mode) {
              case 0:
                groups = new ArrayList<>();
                break;
              default:
                groups = criterion.values;
                break;
            }
            // Patterns are matched against the path from the last element backwards;
            // exact patterns must match the very next element.
            nextGroup:
            for (List patterns : (List<List>) groups) {
              // The path is read again for every group, and each group starts again from the
              // path's last element.
              List path = Collections.unmodifiableList(((Click) click.d).getPathList());
              int index = path.size() - 1;
              // Patterns are used in order while index only moves left. With path [A, B, C] and
              // patterns [exact p, loose q], p must match C, leaving index 1; q then scans B and
              // A, a hit on A leaves index -1 after the decrement, and the group is complete.
              for (TextPattern pattern : (List<TextPattern>) patterns) {
                if (pattern.exact) {
                  if (index >= 0) {
                    int next = index - 1;
                    if (com.bumptech.glide.c_2.g((PathElement) path.get(index), pattern)) {
                      index = next;
                      continue;
                    }
                  }
                  continue nextGroup;
                }
                // A non-exact pattern scans left to the nearest matching element; reaching the
                // start without a hit fails this group.
                while (true) {
                  if (index < 0) {
                    index = -1;
                    break;
                  }
                  if (com.bumptech.glide.c_2.g((PathElement) path.get(index), pattern)) {
                    break;
                  }
                  index--;
                }
                if (index < 0) {
                  continue nextGroup;
                }
                // Steps past the matched element so the next pattern cannot match it again.
                index--;
              }
              // Every pattern in this group matched, so the criterion passes and the remaining
              // groups are not tried.
              continue nextCriterion;
            }
          }
          // Reached when no click text value or no pattern group matched.
          return false;
        }
      }
      // All applicable criteria passed.
      return true;
    }
    // Wrong event type, no applicable criteria or a null payload.
    return false;
  }
}
