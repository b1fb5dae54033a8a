/*
 * Gives access to an object's Trade and that trade's TradeType.
 */
package ua.telretro.interfaces;

import ua.telretro.changer.data_config.villagers.trades.Trade;
import ua.telretro.changer.data_config.villagers.trades.TradeType;

public interface TradeSerializable {

	Trade znt$getTrade();

	TradeType znt$getType();
}
