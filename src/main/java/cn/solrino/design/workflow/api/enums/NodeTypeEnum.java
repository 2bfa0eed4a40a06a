/*
 * Process node types, each carrying a Chinese display name, with a case-insensitive lookup by
 * constant name.
 */
package cn.solrino.design.workflow.api.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * <p>
 * 节点类型
 */
@Getter
@AllArgsConstructor
public enum NodeTypeEnum {

    startEvent("起始节点"),
    endEvent("结束节点"),
    userTask("用户任务节点"),
    manualTask("手动任务节点"),
    sequenceFlow("流转节点"),
    exclusiveGateway("排他网关节点");

    private final String chineseName;

    /**
     * Matches ignoring case, so "USERTASK" gives userTask; an unknown or null name returns null.
     */
    public static NodeTypeEnum getByName(String name) {
        for (NodeTypeEnum value : values()) {
            if (value.name().equalsIgnoreCase(name)) {
                return value;
            }
        }
        return null;
    }
}
